// Tests of OrderingComparator's modes and ScrollAxisRange's text.
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Builds an OrderingComparator for each mode and checks only the sign of the result, so the
 * direction of order is tested, not its size.
 */
public class OrderingComparatorTest {
    private static SemanticsNodeRef node(float l, float t, float r, float b) {
        return new SemanticsNodeRef(new FloatRect(l, t, r, b));
    }

    private static int cmp(int mode, Object a, Object b) {
        return Integer.signum(new OrderingComparator(mode).compare(a, b));
    }

    @Test
    public void boundsModes() {
        // Under mode 0 the left edges are equal, so the top edges 5 and 8 decide and the first
        // comes first.
        assertEquals(-1, cmp(0, node(10, 5, 50, 50), node(10, 8, 20, 20)));
        // Left and top tie here, yet mode 0 still orders the pair, putting the first after the
        // second.
        assertEquals(1, cmp(0, node(10, 5, 50, 60), node(10, 5, 90, 50)));
        assertEquals(-1, cmp(1, node(0, 9, 100, 9), node(0, 0, 80, 0)));
        assertEquals(-1, cmp(1, node(5, 0, 100, 0), node(1, 0, 100, 0)));
        assertEquals(1, cmp(2, new EntryPair(new FloatRect(0, 5, 0, 9), null), new EntryPair(new FloatRect(9, 5, 9, 8), null)));
        assertEquals(-1, cmp(5, new RankedItem(1), new RankedItem(2)));
        assertEquals(1, cmp(7, new IndexedItem(3), new IndexedItem(2)));
    }

    @Test
    public void treeModes() {
        UiNode root = new UiNode();
        UiNode a = new UiNode();
        UiNode b = new UiNode();
        UiNode a1 = new UiNode();
        root.addChild(a);
        root.addChild(b);
        a.addChild(a1);
        // Depth: mode 4 deeper first, mode 6 shallower first.
        assertEquals(-1, cmp(4, a1, b));
        assertEquals(1, cmp(6, a1, b));
        // Focus: common ancestor root, a (order 0) before b (order 1).
        assertEquals(-1, cmp(3, new FocusTarget(a1, true), new FocusTarget(b, true)));
        // A target compared with itself gives 0.
        assertEquals(0, cmp(3, new FocusTarget(b, true), new FocusTarget(b, true)));
        // A target built with false sorts after one built with true, in either argument order, and
        // two false targets compare equal whatever their place in the tree.
        assertEquals(1, cmp(3, new FocusTarget(a1, false), new FocusTarget(b, true)));
        assertEquals(-1, cmp(3, new FocusTarget(b, true), new FocusTarget(a1, false)));
        assertEquals(0, cmp(3, new FocusTarget(a1, false), new FocusTarget(b, false)));
        try {
            // Comparing a node with its own descendant throws instead of returning an order.
            cmp(3, new FocusTarget(a, true), new FocusTarget(a1, true));
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void scrollAxisRangeText() {
        float[] v = {1f};
        // Both lambdas are read when toString runs, so the later change of v[0] to 2.5 is what
        // gets printed.
        ScrollAxisRange range = new ScrollAxisRange(() -> v[0], () -> 4f);
        v[0] = 2.5f;
        assertEquals("ScrollAxisRange(value=2.5, maxValue=4.0, reverseScrolling=false)", range.toString());
    }
}
