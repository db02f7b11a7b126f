/*
 * Stand-in for Compose's FocusTargetNode: one node of a focus tree. A node that holds focus itself
 * is focused; a node on the path to the focused node points at the next node on it through
 * activeChild. bounds is the node's rectangle in its view's coordinates, null while it is not laid
 * out.
 */
package unnamed;

public class FocusNode {
    public boolean focused;
    public FocusNode activeChild;
    public FloatRect bounds;
}
