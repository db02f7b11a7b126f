/*
 * Stand-in for Compose's ColorSpaces registry: the sRGB and Oklab spaces, looked up by the 6-bit
 * id a packed colour carries, and the D65 reference white (XYZ).
 */
package unnamed;

public final class ColorSpaceRegistry {
    private ColorSpaceRegistry() {
    }

    public static final float[] referenceWhite = {0.95047F, 1.0F, 1.08883F};

    public static final RgbColorSpace srgb = new RgbColorSpace("sRGB IEC61966-2.1", 0,
            new TransferParams(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045),
            new double[] {
                0.4124564, 0.3575761, 0.1804375,
                0.2126729, 0.7151522, 0.0721750,
                0.0193339, 0.1191920, 0.9503041
            });
    public static final OklabSpace oklab = new OklabSpace(1);

    private static final ColorSpaceBase[] byId = {srgb, oklab};

    public static ColorSpaceBase lookup(int id) {
        if (id < 0 || id >= byId.length) {
            throw new IllegalArgumentException("Unknown color space id " + id);
        }
        return byId[id];
    }
}
