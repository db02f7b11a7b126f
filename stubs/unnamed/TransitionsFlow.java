/*
 * Stand-in for the read-only StateFlow navigation exposes: flow is the state flow behind it.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public class TransitionsFlow {
    public final MutableStateFlow<Object> flow;

    public TransitionsFlow(MutableStateFlow<Object> flow) {
        this.flow = flow;
    }
}
