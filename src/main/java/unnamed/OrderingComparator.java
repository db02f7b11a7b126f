/*
 * A single comparator whose mode selects the ordering: semantics nodes by their bounds, bounds
 * entries by vertical position, focus targets by tree position, UI nodes by depth, or items by
 * rank or index. Modes 0–4 are exposed as shared static instances; modes 5, 6 and any other value
 * are reachable only through the constructor. Each mode casts both arguments to the type it
 * expects, so passing the wrong type throws ClassCastException.
 */
package unnamed;
import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public final int mode;

    public OrderingComparator(int mode) {
        this.mode = mode;
    }

    public static final OrderingComparator boundsAscending = new OrderingComparator(0);
    public static final OrderingComparator boundsDescending = new OrderingComparator(1);
    public static final OrderingComparator focusOrder = new OrderingComparator(2);
    public static final OrderingComparator focusTreeOrder = new OrderingComparator(3);
    public static final OrderingComparator nodeOrder = new OrderingComparator(4);

    @Override
    public final int compare(Object t1, Object t2) {
        switch (mode) {
            case 0: {
                SemanticsNodeRef a = (SemanticsNodeRef) t1;
                SemanticsNodeRef b = (SemanticsNodeRef) t2;
                FloatRect aBounds = a.getBounds();
                FloatRect bBounds = b.getBounds();
                // The variable names are shifted: topResult compares left, leftResult compares
                // top, rightResult compares bottom and bottomResult compares right. The effective
                // order is left, top, bottom, right, all ascending. For example, two nodes with
                // left 10 and tops 5 and 8 put the top-5 node first.
                int topResult = Float.compare(aBounds.left, bBounds.left);
                if (topResult == 0) {
                    int leftResult = Float.compare(aBounds.top, bBounds.top);
                    if (leftResult == 0) {
                        int rightResult = Float.compare(aBounds.bottom, bBounds.bottom);
                        if (rightResult == 0) {
                            int bottomResult = Float.compare(aBounds.right, bBounds.right);
                            if (bottomResult == 0) {
                                return 0;
                            }
                            return bottomResult;
                        }
                        return rightResult;
                    }
                    return leftResult;
                }
                return topResult;
            }
            case 1: {
                SemanticsNodeRef a = (SemanticsNodeRef) t1;
                SemanticsNodeRef b = (SemanticsNodeRef) t2;
                FloatRect aBounds = a.getBounds();
                FloatRect bBounds = b.getBounds();
                // Mode 1 compares right descending (b before a), then top and bottom ascending,
                // then left descending. For example, rights of 100 and 80 place the node with
                // right 100 first.
                int bottomResult = Float.compare(bBounds.right, aBounds.right);
                if (bottomResult == 0) {
                    int leftResult = Float.compare(aBounds.top, bBounds.top);
                    if (leftResult == 0) {
                        int rightResult = Float.compare(aBounds.bottom, bBounds.bottom);
                        if (rightResult == 0) {
                            int topResult = Float.compare(bBounds.left, aBounds.left);
                            if (topResult == 0) {
                                return 0;
                            }
                            return topResult;
                        }
                        return rightResult;
                    }
                    return leftResult;
                }
                return bottomResult;
            }
            case 2: {
                EntryPair a = (EntryPair) t1;
                EntryPair b = (EntryPair) t2;
                // Each entry's bounds field is cast to FloatRect, and entries are ordered by top,
                // then bottom, both ascending.
                int leftResult = Float.compare(((FloatRect) a.bounds).top, ((FloatRect) b.bounds).top);
                if (leftResult == 0) {
                    int rightResult = Float.compare(((FloatRect) a.bounds).bottom, ((FloatRect) b.bounds).bottom);
                    if (rightResult == 0) {
                        return 0;
                    }
                    return rightResult;
                }
                return leftResult;
            }
            case 3: {
                FocusTarget a = (FocusTarget) t1;
                FocusTarget b = (FocusTarget) t2;
                // Focusable targets sort before non-focusable ones. Two non-focusable targets
                // compare as equal.
                if (ValueEquality.isFocusable(a) && ValueEquality.isFocusable(b)) {
                    UiNode firstAncestor = FlowFirst.layoutNodeOf(a);
                    UiNode secondAncestor = FlowFirst.layoutNodeOf(b);
                    if (!Intrinsics.areEqual(firstAncestor, secondAncestor)) {
                        // Ancestors of the first node, root first.
                        Object[] firstHierarchy = new UiNode[16];
                        int firstHierarchySize = 0;
                        for (UiNode node = firstAncestor; node != null; node = node.getParent()) {
                            if (firstHierarchy.length < firstHierarchySize + 1) {
                                firstHierarchy = Arrays.copyOf(firstHierarchy, Math.max(firstHierarchySize + 1, firstHierarchy.length * 2));
                            }
                            if (firstHierarchySize != 0) {
                                ArraysKt.copyInto(firstHierarchy, firstHierarchy, 0 + 1, 0, firstHierarchySize);
                            }
                            firstHierarchy[0] = node;
                            firstHierarchySize++;
                        }

                        // Ancestors of the second node, root first.
                        Object[] secondHierarchy = new UiNode[16];
                        int secondHierarchySize = 0;
                        for (UiNode node = secondAncestor; node != null; node = node.getParent()) {
                            if (secondHierarchy.length < secondHierarchySize + 1) {
                                secondHierarchy = Arrays.copyOf(secondHierarchy, Math.max(secondHierarchySize + 1, secondHierarchy.length * 2));
                            }
                            if (secondHierarchySize != 0) {
                                ArraysKt.copyInto(secondHierarchy, secondHierarchy, 0 + 1, 0, secondHierarchySize);
                            }
                            secondHierarchy[0] = node;
                            secondHierarchySize++;
                        }

                        // Walk down from the root until the two paths diverge.
                        int minimumSize = Math.min(firstHierarchySize - 1, secondHierarchySize - 1);
                        if (minimumSize >= 0) {
                            int i = 0;
                            while (true) {
                                if (!Intrinsics.areEqual(firstHierarchy[i], secondHierarchy[i])) {
                                    return Intrinsics.compare(((UiNode) firstHierarchy[i]).getOrder(), ((UiNode) secondHierarchy[i]).getOrder());
                                }
                                if (i == minimumSize) {
                                    break;
                                }
                                ++i;
                            }
                        }
                        // Reached only when one path is a prefix of the other, meaning one
                        // target's node is an ancestor of the other's.
                        IllegalStateHandler.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
                    }
                    // Reached when both targets map to the same layout node.
                    return 0;
                } else if (ValueEquality.isFocusable(a)) {
                    return -1;
                } else if (ValueEquality.isFocusable(b)) {
                    return 1;
                }
                return 0;
            }
            case 4: {
                UiNode a = (UiNode) t1;
                UiNode b = (UiNode) t2;
                // Mode 4 puts deeper nodes first, since b.depth is compared with a.depth, and
                // breaks ties with hashCode. For example, depths 5 and 3 place the depth-5 node
                // first.
                int depthResult = Intrinsics.compare(b.depth, a.depth);
                if (depthResult == 0) {
                    return Intrinsics.compare(a.hashCode(), b.hashCode());
                }
                return depthResult;
            }
            case 5:
                // Orders items by rank using ComparisonsKt.compareValues.
                return ComparisonsKt.compareValues(((RankedItem) t1).rank, ((RankedItem) t2).rank);
            case 6: {
                UiNode nodecoordinates1 = (UiNode) t1;
                UiNode nodecoordinates2 = (UiNode) t2;
                // Mode 6 is the reverse of mode 4's depth order: shallower nodes first, with the
                // same hashCode tie-break.
                int depthdiff = Intrinsics.compare(nodecoordinates1.depth, nodecoordinates2.depth);
                return depthdiff == 0 ? Intrinsics.compare(nodecoordinates1.hashCode(), nodecoordinates2.hashCode()) : depthdiff;
            }
            default:
                // Every mode other than 0–6 falls through to ordering by index.
                return ComparisonsKt.compareValues(((IndexedItem) t1).index, ((IndexedItem) t2).index);
        }
    }
}
