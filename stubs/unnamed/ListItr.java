/*
 * Stand-in for the list iterator of kotlin.collections.builders.ListBuilder: walks a SmallList;
 * the lists here are read only while walked, so it changes nothing.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListItr implements ListIterator<Object> {
    private final SmallList list;
    private int index;

    public ListItr(SmallList list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.length;
    }

    @Override
    public Object next() {
        if (index >= list.length) {
            throw new NoSuchElementException();
        }
        return list.array[index++];
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (index <= 0) {
            throw new NoSuchElementException();
        }
        return list.array[--index];
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    /**
     * remove, set and add always throw here, while Kotlin's builder iterator changes the list as
     * long as the builder is still mutable.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
