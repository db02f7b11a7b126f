/*
 * Stand-in for Compose's node setter block: writes one value into a layout node. As a block of
 * two arguments (node, value) it is what BlockOperation runs on the applier's current node.
 */
package unnamed;

import kotlin.Unit;

public interface NodeSetter extends ComposableFunction2 {
    void set(UiNode node, Object value);

    @Override
    default Object invoke(Object node, Object value) {
        set((UiNode) node, value);
        return Unit.INSTANCE;
    }
}
