/*
 * Stand-in for Compose's updateChangedFlags: the changed flags a re-run passes, with bit 0 (force)
 * set.
 */
package unnamed;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return flags | 1;
    }
}
