/*
 * Stand-in for runtime helpers of Kotlin and Compose that the project calls under this name; each
 * member stands for the library call its name gives.
 */
package unnamed;

public final class CoroutineKeys {
    private CoroutineKeys() {
    }

    // lifecycle's VIEW_MODEL_KEY: the creation-extras key of the ViewModel's key.
    public static final Lookup VIEW_MODEL_KEY = new Lookup(30);

    // Compose's ContentScale.Fit.
    public static final ScaleMode DEFAULT_CONTENT_SCALE = new ScaleMode("Fit");
}
