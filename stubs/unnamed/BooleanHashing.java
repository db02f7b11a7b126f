/*
 * Stand-in for the Kotlin compiler's data-class hash step for a Boolean field.
 */
package unnamed;

public final class BooleanHashing {
    private BooleanHashing() {
    }

    public static int hashBoolean(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
