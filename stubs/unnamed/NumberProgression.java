/*
 * Stand-in for kotlin.ranges.IntProgression: the ints from first to last by step. Kotlin's own
 * class builds an iterator whose hasNext flag the project's callers read as a field, which the
 * library keeps private, so this one hands out a ProgressionIterator.
 */
package unnamed;

public class NumberProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public NumberProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public ProgressionIterator iterator() {
        return new ProgressionIterator(first, last, step);
    }
}
