/*
 * Stand-in for Compose's slot writer: the group table of one composition, 5 ints a group
 * (key, flags, parent, size, object key index). Groups are only appended, so a group's address is
 * its index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlotEditor {
    public int[] groups = new int[5 * 16];
    public final List<Object> objectKeys = new ArrayList<>();
    // The open group that new groups go into (-1 before the first).
    public int parent = -1;
    // Where the next group goes.
    public int currentGroup;
    // The end of the parent group: everything written into it so far.
    public int currentGroupEnd;

    public void startGroup(int key, Object objectKey, boolean isNode) {
        int index = currentGroup;
        if (groups.length < (index + 1) * 5) {
            groups = Arrays.copyOf(groups, groups.length * 2);
        }
        int address = index * 5;
        groups[address] = key;
        groups[address + 1] = isNode ? GroupInfo.NODE : 0;
        groups[address + 2] = parent;
        groups[address + 3] = 1;
        groups[address + 4] = -1;
        if (objectKey != null) {
            groups[address + 4] = objectKeys.size();
            objectKeys.add(objectKey);
        }
        parent = index;
        currentGroup = index + 1;
        currentGroupEnd = currentGroup;
    }

    public int groupIndexToAddress(int index) {
        return index;
    }

    public void skipToGroupEnd() {
        currentGroup = currentGroupEnd;
    }

    // Closes the parent group, which then holds everything written since it started.
    public void endGroup() {
        groups[parent * 5 + 3] = currentGroup - parent;
        parent = parentOf(groups, parent);
        currentGroupEnd = currentGroup;
    }

    public int parentOf(int[] groups, int index) {
        return groups[groupIndexToAddress(index) * 5 + 2];
    }

    // Marks the group and its ancestors as containing a marked group.
    public void updateContainsMark(int group) {
        while (group >= 0 && !GroupInfo.containsMark(groups, groupIndexToAddress(group))) {
            groups[groupIndexToAddress(group) * 5 + 1] |= GroupInfo.CONTAINS_MARK;
            group = parentOf(groups, group);
        }
    }
}
