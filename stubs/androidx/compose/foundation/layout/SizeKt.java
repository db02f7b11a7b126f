/*
 * Stand-in for Compose's size modifiers: FillWholeMaxWidth fills the width, FillWholeMaxSize fills
 * width and height.
 */
package androidx.compose.foundation.layout;

public final class SizeKt {
    public static final FillElement FillWholeMaxWidth = new FillElement(false);
    public static final FillElement FillWholeMaxSize = new FillElement(true);

    private SizeKt() {
    }
}
