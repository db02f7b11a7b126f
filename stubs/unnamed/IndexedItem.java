/*
 * Stand-in for an item that Compose's lazy layouts sort by its position index.
 */
package unnamed;

public final class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
