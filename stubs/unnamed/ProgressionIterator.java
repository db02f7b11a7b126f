/*
 * Stand-in for kotlin.ranges.IntProgressionIterator, with its hasNext flag as the public field
 * hasNextElement that the project's callers read.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class ProgressionIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNextElement;
    /**
     * next is public here, like hasNextElement, while Kotlin keeps it private.
     */
    public int next;

    public ProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNextElement = step > 0 ? first <= last : first >= last;
        this.next = hasNextElement ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNextElement;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasNextElement) {
                throw new NoSuchElementException();
            }
            hasNextElement = false;
        } else {
            next += step;
        }
        return value;
    }
}
