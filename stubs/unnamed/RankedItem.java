/*
 * Stand-in for an item that Compose's layout sorts by a comparable rank (e.g. a z-index).
 */
package unnamed;

public final class RankedItem {
    public final Comparable rank;

    public RankedItem(Comparable rank) {
        this.rank = rank;
    }
}
