/*
 * Stand-in for Compose's Typography: the styles the composables here read.
 */
package unnamed;

public final class TypographySet {
    public final TextStyleSpec labelStyle;
    public final TextStyleSpec captionStyle;

    public TypographySet(TextStyleSpec labelStyle, TextStyleSpec captionStyle) {
        this.labelStyle = labelStyle;
        this.captionStyle = captionStyle;
    }
}
