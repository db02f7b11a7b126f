/*
 * Stand-in for the state a Compose host layout follows: its current value, observable.
 */
package unnamed;

public final class HostState {
    public final StateHolder value;

    public HostState(Object initial) {
        this.value = new StateHolder(initial);
    }

    public Object currentValue() {
        return value.getValue();
    }
}
