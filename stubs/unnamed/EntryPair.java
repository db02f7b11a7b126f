/*
 * Stand-in for the (bounds, nodes) pairs Compose's semantics sort groups rows with: bounds is a
 * FloatRect, nodes what lies in that row.
 */
package unnamed;

public final class EntryPair {
    public final Object bounds;
    public final Object nodes;

    public EntryPair(Object bounds, Object nodes) {
        this.bounds = bounds;
        this.nodes = nodes;
    }
}
