/*
 * Stand-in for kotlinx-coroutines' internal Segment: an id, a link back to its predecessor and a
 * removed flag. A removed segment is unlinked (its predecessor pointed past it) once it has a
 * successor; the tail stays linked until then.
 */
package unnamed;

public class ChainSegment extends SegmentBase {
    public final long id;
    public volatile ChainSegment prev;
    private volatile boolean removed;

    public ChainSegment(long id, ChainSegment prev) {
        this.id = id;
        this.prev = prev;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void markRemoved() {
        removed = true;
        Object after = nextUpdater.get(this);
        if (!(after instanceof ChainSegment)) {
            return;
        }
        ChainSegment successor = (ChainSegment) after;
        ChainSegment before = prev;
        successor.prev = before;
        if (before != null) {
            nextUpdater.compareAndSet(before, this, successor);
        }
    }
}
