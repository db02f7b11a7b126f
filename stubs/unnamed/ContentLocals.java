/*
 * Stand-in for Compose's LocalContentColor: the content colour in scope, black by default.
 */
package unnamed;

public final class ContentLocals {
    private ContentLocals() {
    }

    public static final LocalKey CONTENT_COLOR = new LocalKey(new PackedColor(0xFF000000L << 32));
}
