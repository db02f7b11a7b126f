/*
 * Stand-in for runtime helpers of Kotlin and Compose that the project calls under this name; each
 * member stands for the library call its name gives.
 */
package unnamed;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    // Compose's windowInsetsPadding: the modifier followed by the insets' padding.
    public static UiModifier withInsets(UiModifier modifier, InsetsWrapper insets) {
        return modifier.then(insets);
    }

    // The arrangement of the score and pending rows: centred, 8dp apart.
    public static final ArrangementValue rowArrangement = new ArrangementValue(8f, android.view.Gravity.CENTER_HORIZONTAL);

    // Compose's materialize: the stand-in has no composed modifiers, so the chain stays as it is.
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }
}
