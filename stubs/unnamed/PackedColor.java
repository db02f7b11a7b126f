/*
 * Stand-in for Compose's Color value class (ColorValue is the same thing). An sRGB colour holds
 * its 8-bit ARGB int in the high 32 bits (low 6 bits, the space id, are 0); any other space holds
 * red, green and blue as half floats in bits 48, 32 and 16, a 10-bit alpha in bits 6 to 15 and
 * the space id in bits 0 to 5.
 */
package unnamed;

public final class PackedColor {
    public final long value;

    public PackedColor(long value) {
        this.value = value;
    }

    public static ColorSpaceBase getColorSpace(long color) {
        return ColorSpaceRegistry.lookup((int) (color & 0x3fL));
    }

    public static float red(long color) {
        return (color & 0x3fL) == 0L ? (color >>> 48 & 0xff) / 255.0F : halfToFloat((int) (color >>> 48 & 0xffff));
    }

    public static float green(long color) {
        return (color & 0x3fL) == 0L ? (color >>> 40 & 0xff) / 255.0F : halfToFloat((int) (color >>> 32 & 0xffff));
    }

    public static float blue(long color) {
        return (color & 0x3fL) == 0L ? (color >>> 32 & 0xff) / 255.0F : halfToFloat((int) (color >>> 16 & 0xffff));
    }

    public static float alpha(long color) {
        return (color & 0x3fL) == 0L ? (color >>> 56 & 0xff) / 255.0F : (color >>> 6 & 0x3ff) / 1023.0F;
    }

    // Converts the colour through XYZ (D65) into dest; a colour already in dest is returned as is.
    public static long convert(long color, ColorSpaceBase dest) {
        ColorSpaceBase source = getColorSpace(color);
        if (source == dest) {
            return color;
        }
        float[] v = dest.fromXyz(source.toXyz(new float[] {red(color), green(color), blue(color)}));
        return ComposeUtils.createColor(v[0], v[1], v[2], alpha(color), dest);
    }

    static float halfToFloat(int half) {
        int sign = (half & 0x8000) << 16;
        int exponent = half >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        if (exponent == 0x1f) {
            return Float.intBitsToFloat(sign | 0x7f800000 | mantissa << 13);
        }
        if (exponent == 0) {
            float subnormal = mantissa / 16777216.0F; // mantissa * 2^-24
            return sign != 0 ? -subnormal : subnormal;
        }
        return Float.intBitsToFloat(sign | (exponent + 112) << 23 | mantissa << 13);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedColor && ((PackedColor) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "PackedColor(" + red(value) + ", " + green(value) + ", " + blue(value) + ", " + alpha(value)
                + ", " + getColorSpace(value) + ")";
    }
}
