/*
 * The game's own text composables: the score line and an error line, as text nodes.
 */
package unnamed;

public final class GameTexts {
    // Error text: dark red, readable on the panel's light gradient.
    private static final long ERROR_COLOR = 0xFFB00020L << 32;

    private GameTexts() {
    }

    // One text "label: value", e.g. "Best score: 40".
    public static void scoreLabel(String label, String value, UiComposer composer, int changed) {
        TextComposables.text(label + ": " + value, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                ((TypographySet) composer.consume(TypographyLocals.localTypography)).labelStyle, composer, 0, 0xFFFE);
    }

    // The message as it is, centred, in the error colour.
    public static void errorText(String message, UiModifier modifier, UiComposer composer, int changed) {
        TextComposables.text(message, modifier, ERROR_COLOR, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 0, 0x1FDF8);
    }
}
