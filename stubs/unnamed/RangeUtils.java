/*
 * Stand-in for runtime helpers of Kotlin and Compose that the project calls under this name; each
 * member stands for the library call its name gives.
 */
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    // kotlin.ranges.until: the ints from `from` up to `to`, `to` excluded.
    public static NumberProgression until(int from, int to) {
        return new NumberRange(from, to - 1, 1);
    }
}
