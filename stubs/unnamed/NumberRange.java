/*
 * Stand-in for kotlin.ranges.IntRange: a progression from first to last (both included).
 */
package unnamed;

public class NumberRange extends NumberProgression {
    public NumberRange(int first, int last, int step) {
        super(first, last, step);
    }
}
