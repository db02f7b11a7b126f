/*
 * Stand-in for navigation's NavigatorState: the entries whose transition is in progress (a List in
 * transitions.flow). markComplete ends an entry's transition.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

public class NavigatorState {
    public final TransitionsFlow transitions = new TransitionsFlow(StateFlowKt.MutableStateFlow(CollectionsKt.emptyList()));

    public void markComplete(StackEntry entry) {
        transitions.flow.setValue(CollectionsKt.minus((List<Object>) transitions.flow.getValue(), entry));
        entry.transitionComplete = true;
    }
}
