/*
 * Stand-in for Compose's node companion: the layout node constructor and the setters that the
 * composables apply to each node they emit.
 */
package unnamed;

public final class NodeUpdaters {
    private NodeUpdaters() {
    }

    public static final NodeConstructor constructor = UiNode::new;
    public static final NodeSetter setMeasurePolicy = (node, value) -> node.measurePolicy = value;
    public static final NodeSetter setLocals = (node, value) -> node.locals = (LocalsMap) value;
    public static final NodeSetter setCompositeKeyHash = (node, value) -> node.compositeKeyHash = (Integer) value;
    public static final NodeSetter setModifier = (node, value) -> node.modifier = (UiModifier) value;
}
