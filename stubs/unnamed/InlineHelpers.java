/*
 * Stand-in for the Kotlin compiler's string template helper.
 */
package unnamed;

public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static String join(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
