/*
 * Stand-in for Compose's Offset arithmetic: a position packed in a long, the float bits of x in
 * the high 32 bits and those of y in the low 32.
 */
package unnamed;

public final class PointMath {
    private PointMath() {
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float x(long position) {
        return Float.intBitsToFloat((int) (position >> 32));
    }

    public static float y(long position) {
        return Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
    }

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }
}
