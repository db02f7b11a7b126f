/*
 * Stand-in for runtime helpers of Kotlin and Compose that the project calls under this name; each
 * member stands for the library call its name gives.
 */
package unnamed;

public final class Helpers {
    private Helpers() {
    }

    // The data-class hash step for an Int field.
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    // Compose's key-hash update of an emitted node: remembered where it was read, then set.
    public static void updateCompositeKeyHash(int hash, UiComposer composer, int value, NodeSetter setter) {
        if (!composer.inserting) {
            composer.updateRememberedValue(hash);
        }
        composer.apply(value, setter);
    }
}
