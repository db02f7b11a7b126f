/*
 * Holds one shared KeyedLambda built from a fixed key and CONTENT_BLOCK.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final KeyedLambda defaultConfig = new KeyedLambda(210148896, false, SharedLambdas.CONTENT_BLOCK);
}
