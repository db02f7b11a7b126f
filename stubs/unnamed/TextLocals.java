/*
 * Stand-in for Compose's LocalTextStyle: the text style in scope.
 */
package unnamed;

public final class TextLocals {
    private TextLocals() {
    }

    public static final LocalKey TEXT_STYLE = new LocalKey(TextStyleSpec.DEFAULT);
}
