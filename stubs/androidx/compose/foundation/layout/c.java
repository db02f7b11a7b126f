/*
 * Stand-in for Compose's size modifiers: a fills the width, b fills width and height.
 */
package androidx.compose.foundation.layout;

public final class c {
    public static final FillElement a = new FillElement(false);
    public static final FillElement b = new FillElement(true);

    private c() {
    }
}
