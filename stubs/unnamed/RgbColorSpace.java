/*
 * Stand-in for Compose's RGB colour space: components in [0, 1], a transfer function and the
 * linear RGB <-> XYZ (D65) matrices.
 */
package unnamed;

public final class RgbColorSpace extends ColorSpaceBase {
    public final TransferParams transfer;
    private final double[] toXyzMatrix;
    private final double[] fromXyzMatrix;

    public RgbColorSpace(String name, int id, TransferParams transfer, double[] toXyzMatrix) {
        super(name, MODEL_RGB, id);
        this.transfer = transfer;
        this.toXyzMatrix = toXyzMatrix;
        this.fromXyzMatrix = invert(toXyzMatrix);
    }

    /**
     * This checks identity only, while Compose also accepts a space whose sRGB parameters match.
     */
    @Override
    public boolean isSrgb() {
        return this == ColorSpaceRegistry.srgb;
    }

    /**
     * The range is always [0, 1] here, while Compose's Rgb gives each space its own range.
     */
    @Override
    public float getMinValue(int component) {
        return 0.0F;
    }

    @Override
    public float getMaxValue(int component) {
        return 1.0F;
    }

    @Override
    public float[] toXyz(float[] v) {
        for (int i = 0; i < 3; i++) {
            v[i] = (float) transfer.apply(v[i]);
        }
        return multiply(toXyzMatrix, v);
    }

    @Override
    public float[] fromXyz(float[] v) {
        multiply(fromXyzMatrix, v);
        for (int i = 0; i < 3; i++) {
            v[i] = (float) transfer.invert(v[i]);
        }
        return v;
    }
}
