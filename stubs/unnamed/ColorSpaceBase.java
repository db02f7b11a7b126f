/*
 * Stand-in for Compose's colour space base class (androidx.compose.ui.graphics.colorspace): a
 * three-component space with a packed model, a 6-bit id, per-component limits and a conversion
 * to and from CIE XYZ (D65).
 */
package unnamed;

public abstract class ColorSpaceBase {
    // Packed colour models: the component count in the high 32 bits, the kind in the low 32.
    public static final long MODEL_RGB = 3L << 32;
    public static final long MODEL_XYZ = 3L << 32 | 1L;
    public static final long MODEL_LAB = 3L << 32 | 2L;

    public final String name;
    public final long model;
    public final int id;

    protected ColorSpaceBase(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }

    public boolean isSrgb() {
        return false;
    }

    public abstract float getMinValue(int component);

    public abstract float getMaxValue(int component);

    // Turns the three components into XYZ (D65) in place and returns the array.
    public abstract float[] toXyz(float[] v);

    // Turns XYZ (D65) into this space's three components in place and returns the array.
    public abstract float[] fromXyz(float[] v);

    @Override
    public String toString() {
        return name + " (id=" + id + ")";
    }

    static float[] multiply(double[] m, float[] v) {
        double x = v[0];
        double y = v[1];
        double z = v[2];
        v[0] = (float) (m[0] * x + m[1] * y + m[2] * z);
        v[1] = (float) (m[3] * x + m[4] * y + m[5] * z);
        v[2] = (float) (m[6] * x + m[7] * y + m[8] * z);
        return v;
    }

    static double[] invert(double[] m) {
        double a = m[4] * m[8] - m[5] * m[7];
        double b = m[5] * m[6] - m[3] * m[8];
        double c = m[3] * m[7] - m[4] * m[6];
        double det = m[0] * a + m[1] * b + m[2] * c;
        return new double[] {
            a / det, (m[2] * m[7] - m[1] * m[8]) / det, (m[1] * m[5] - m[2] * m[4]) / det,
            b / det, (m[0] * m[8] - m[2] * m[6]) / det, (m[2] * m[3] - m[0] * m[5]) / det,
            c / det, (m[1] * m[6] - m[0] * m[7]) / det, (m[0] * m[4] - m[1] * m[3]) / det
        };
    }
}
