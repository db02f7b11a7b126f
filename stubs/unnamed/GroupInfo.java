/*
 * Stand-in for Compose's group-info readers: flag bits of a group in a SlotEditor's table.
 */
package unnamed;

public final class GroupInfo {
    public static final int NODE = 0x40000000;
    public static final int MARK = 0x8000000;
    public static final int CONTAINS_MARK = 0x4000000;

    private GroupInfo() {
    }

    public static boolean isNode(int[] groups, int address) {
        return (groups[address * 5 + 1] & NODE) != 0;
    }

    public static boolean containsMark(int[] groups, int address) {
        return (groups[address * 5 + 1] & CONTAINS_MARK) != 0;
    }
}
