/*
 * Stand-in for Compose's Layout: emits one layout node with a policy and modifier, its children
 * composed by the block, in the order the composables here emit nodes.
 */
package unnamed;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static void emit(UiComposer composer, LayoutPolicy policy, UiModifier modifier, Runnable children) {
        int hash = composer.compositeKeyHash;
        LocalsMap locals = composer.currentLocals();
        UiModifier materialized = ModifierUtils.materialize(composer, modifier);
        composer.startReusableNode();
        composer.createNode(NodeUpdaters.constructor);
        NodeUpdater.set(composer, NodeUpdaters.setMeasurePolicy, policy);
        NodeUpdater.set(composer, NodeUpdaters.setLocals, locals);
        Helpers.updateCompositeKeyHash(hash, composer, hash, NodeUpdaters.setCompositeKeyHash);
        NodeUpdater.set(composer, NodeUpdaters.setModifier, materialized);
        children.run();
        composer.end(true);
    }
}
