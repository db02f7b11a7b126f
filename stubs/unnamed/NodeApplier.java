/*
 * Stand-in for Compose's applier: walks the node tree, down into a new node and back up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NodeApplier {
    public final UiNode root;
    private final List<UiNode> stack = new ArrayList<>();

    public NodeApplier(UiNode root) {
        this.root = root;
        stack.add(root);
    }

    public UiNode getCurrent() {
        return stack.get(stack.size() - 1);
    }

    // Adds the node as the current node's last child and makes it current.
    public void down(UiNode node) {
        getCurrent().addChild(node);
        stack.add(node);
    }

    public void up() {
        stack.remove(stack.size() - 1);
    }
}
