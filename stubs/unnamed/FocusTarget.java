/*
 * Stand-in for Compose's focus target modifier node: the layout node it sits on and whether its
 * focus properties let it take focus.
 */
package unnamed;

public final class FocusTarget {
    public final UiNode node;
    public final boolean canFocus;

    public FocusTarget(UiNode node, boolean canFocus) {
        this.node = node;
        this.canFocus = canFocus;
    }
}
