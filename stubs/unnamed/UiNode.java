/*
 * Stand-in for Compose's layout node: one node of the tree the composer builds, with its measure
 * policy, modifier, locals and children. Nothing is measured or drawn; ComposeHostView shows it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UiNode {
    public final List<UiNode> children = new ArrayList<>();
    public int depth;
    public Object measurePolicy = LayoutPolicy.EMPTY;
    public UiModifier modifier = EmptyModifier.INSTANCE;
    public LocalsMap locals = LocalsMap.EMPTY;
    public int compositeKeyHash;
    public InteropViewHolder interopViewHolder;
    private UiNode parent;

    public UiNode getParent() {
        return parent;
    }

    // The node's place among its parent's children (0 for a root).
    public int getOrder() {
        return parent == null ? 0 : parent.children.indexOf(this);
    }

    public void addChild(UiNode child) {
        child.parent = this;
        child.depth = depth + 1;
        children.add(child);
    }
}
