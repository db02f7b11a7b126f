/*
 * Stand-in for Compose's packed TextRange: start in the high 32 bits, end in the low 32; min and
 * max read the smaller and the larger end.
 */
package unnamed;

public final class PackedRange {
    private PackedRange() {
    }

    public static int min(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    public static int max(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
