/*
 * Stand-in for the link of kotlinx-coroutines' internal lock-free segment list: the next link
 * (a segment, the closed marker or null), changed through nextUpdater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class SegmentBase {
    volatile Object next;

    public static final AtomicReferenceFieldUpdater<SegmentBase, Object> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SegmentBase.class, Object.class, "next");
}
