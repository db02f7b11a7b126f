/*
 * Stand-in for Compose's Composer.Empty: the value of a slot that holds nothing yet.
 */
package unnamed;

public final class ComposerSentinels {
    private ComposerSentinels() {
    }

    public static final Object empty = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };
}
