/*
 * Stand-in for Compose's object keys of special groups.
 */
package unnamed;

public final class GroupKeys {
    private GroupKeys() {
    }

    public static final Object REFERENCE = "reference";
    public static final Object PROVIDER = "provider";
}
