/*
 * Stand-in for Compose's defaults object that hands out the default colour scheme.
 */
package unnamed;

public final class ValueDefaults {
    public static final ValueHolder instance = new ValueHolder();

    private ValueDefaults() {
    }
}
