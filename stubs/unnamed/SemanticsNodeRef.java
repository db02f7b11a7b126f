/*
 * Stand-in for Compose's SemanticsNode as the semantics sort sees it: its bounds in the root.
 */
package unnamed;

public final class SemanticsNodeRef {
    private final FloatRect bounds;

    public SemanticsNodeRef(FloatRect bounds) {
        this.bounds = bounds;
    }

    public FloatRect getBounds() {
        return bounds;
    }
}
