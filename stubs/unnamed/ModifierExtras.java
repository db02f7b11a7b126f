/*
 * Stand-in for Compose's Modifier.then on the empty modifier: a modifier element as a modifier.
 */
package unnamed;

public final class ModifierExtras {
    private ModifierExtras() {
    }

    public static UiModifier toModifier(UiModifier element) {
        return EmptyModifier.INSTANCE.then(element);
    }
}
