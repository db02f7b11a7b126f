/*
 * Stand-in for Compose's Size accessors: a size packed like a PointMath position, width high and
 * height low.
 */
package unnamed;

public final class SizeMath {
    private SizeMath() {
    }

    public static float width(long size) {
        return PointMath.x(size);
    }

    public static float height(long size) {
        return PointMath.y(size);
    }
}
