/*
 * Stand-in for a Compose snapshot state record holding a fixed number of values: createEmpty
 * gives a fresh record of the same size with every value null.
 */
package unnamed;

public final class LinkedState {
    private final Object[] values;

    public LinkedState(int size) {
        values = new Object[size];
    }

    public LinkedState createEmpty() {
        return new LinkedState(values.length);
    }

    public int size() {
        return values.length;
    }

    public Object get(int index) {
        return values[index];
    }

    public void set(int index, Object value) {
        values[index] = value;
    }
}
