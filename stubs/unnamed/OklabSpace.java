/*
 * Stand-in for Compose's Oklab colour space: XYZ (D65) -> LMS (M1) -> cube root -> Lab (M2), with
 * the published Oklab matrices; L in [0, 1], a and b in [-0.5, 0.5].
 */
package unnamed;

public final class OklabSpace extends ColorSpaceBase {
    private static final double[] M1 = {
        0.8189330101, 0.3618667424, -0.1288597137,
        0.0329845436, 0.9293118715, 0.0361456387,
        0.0482003018, 0.2643662691, 0.6338517070
    };
    private static final double[] M2 = {
        0.2104542553, 0.7936177850, -0.0040720468,
        1.9779984951, -2.4285922050, 0.4505937099,
        0.0259040371, 0.7827717662, -0.8086757660
    };
    private static final double[] M1_INV = invert(M1);
    private static final double[] M2_INV = invert(M2);

    public OklabSpace(int id) {
        super("Oklab", MODEL_LAB, id);
    }

    @Override
    public float getMinValue(int component) {
        return component == 0 ? 0.0F : -0.5F;
    }

    @Override
    public float getMaxValue(int component) {
        return component == 0 ? 1.0F : 0.5F;
    }

    @Override
    public float[] toXyz(float[] v) {
        // Nothing is clamped here, while Compose's Oklab first clamps L to [0, 1] and a and b to
        // [-0.5, 0.5].
        multiply(M2_INV, v);
        for (int i = 0; i < 3; i++) {
            v[i] = v[i] * v[i] * v[i];
        }
        return multiply(M1_INV, v);
    }

    @Override
    public float[] fromXyz(float[] v) {
        multiply(M1, v);
        for (int i = 0; i < 3; i++) {
            v[i] = (float) Math.cbrt(v[i]);
        }
        return multiply(M2, v);
    }
}
