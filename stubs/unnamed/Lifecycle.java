/*
 * Stand-in for lifecycle's Lifecycle as its host (an activity) drives it: the current state, and
 * observers told of each state it moves to. An observer added after INITIALIZED is told the
 * current state at once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public class Lifecycle {
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    private final ArrayList<Function1<LifecycleState, ?>> observers = new ArrayList<>();

    public void addObserver(Function1<LifecycleState, ?> observer) {
        observers.add(observer);
        if (currentState != LifecycleState.INITIALIZED) {
            observer.invoke(currentState);
        }
    }

    public void setCurrentState(LifecycleState state) {
        currentState = state;
        for (Function1<LifecycleState, ?> observer : new ArrayList<>(observers)) {
            observer.invoke(state);
        }
    }
}
