/*
 * Stand-in for Compose's packed-value helper: two ints in one long, the first in the high 32 bits.
 */
package unnamed;

public final class PackedValues {
    private PackedValues() {
    }

    public static long pack(int first, int second) {
        return (long) first << 32 | second & 0xffffffffL;
    }
}
