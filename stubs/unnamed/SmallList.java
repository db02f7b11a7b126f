/*
 * Stand-in for kotlin.collections.builders.ListBuilder (what buildList fills), whose length,
 * isReadOnly and checkIsMutable the project's callers reach but the library keeps private: a
 * growable list that refuses changes once it is made read-only.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

public final class SmallList extends AbstractList<Object> {
    public static final SmallList EMPTY = new SmallList(0);

    static {
        EMPTY.isReadOnly = true;
    }

    public Object[] array;
    public int length;
    public boolean isReadOnly;

    public SmallList(int initialCapacity) {
        this.array = new Object[initialCapacity];
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object element) {
        checkIsMutable();
        if (length == array.length) {
            array = Arrays.copyOf(array, Math.max(4, length * 2));
        }
        array[length++] = element;
        return true;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
        return array[index];
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public ListItr listIterator(int index) {
        return new ListItr(this, index);
    }
}
