/*
 * Stand-in for the Kotlin runtime's exception helpers: each call throws the exception its name
 * gives, with the message followed by the value where one is passed.
 */
package unnamed;

public final class IllegalStateHandler {
    private IllegalStateHandler() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateWith(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWith(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwRequirementFailed(String message) {
        throw new IllegalArgumentException(message);
    }
}
