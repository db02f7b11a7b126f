/*
 * Stand-in for Compose's observable state holder (MutableState): one value that can be read and
 * replaced.
 */
package unnamed;

public class StateHolder {
    private Object value;

    public StateHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
