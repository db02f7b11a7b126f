/*
 * Stand-in for Compose's Modifier.Node: a node of a modifier chain. delegate is the node that does
 * its work (itself unless it delegates), layoutNode the layout node it is attached to (null while
 * detached).
 */
package unnamed;

public class ComposeNode {
    public ComposeNode delegate = this;
    public UiNode layoutNode;
}
