/*
 * Stand-in for Compose's TextStyle: colour, size in sp and weight, each possibly unspecified
 * (null colour, NaN size, weight 0).
 */
package unnamed;

import java.util.Objects;

public final class TextStyleSpec {
    public static final TextStyleSpec DEFAULT = new TextStyleSpec(null, Float.NaN, 0);

    public final PackedColor color;
    public final float fontSize;
    public final int fontWeight;

    public TextStyleSpec(PackedColor color, float fontSize, int fontWeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }

    // This style with every attribute that other specifies replaced by other's.
    public TextStyleSpec merge(TextStyleSpec other) {
        if (other == null) {
            return this;
        }
        return new TextStyleSpec(other.color != null ? other.color : color,
                Float.isNaN(other.fontSize) ? fontSize : other.fontSize,
                other.fontWeight != 0 ? other.fontWeight : fontWeight);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TextStyleSpec)) {
            return false;
        }
        TextStyleSpec other = (TextStyleSpec) obj;
        return Objects.equals(color, other.color) && Float.compare(fontSize, other.fontSize) == 0 && fontWeight == other.fontWeight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, fontSize, fontWeight);
    }
}
