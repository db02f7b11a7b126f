/*
 * Stand-in for androidx.core's Canvas helper for API 29 and up: switches a Canvas's Z reordering
 * on or off through the public Canvas.enableZ / disableZ.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasCompatApi29 {
    public static final CanvasCompatApi29 INSTANCE = new CanvasCompatApi29();

    private CanvasCompatApi29() {
    }

    public void enableZ(Canvas canvas, boolean enable) {
        if (enable) {
            canvas.enableZ();
        } else {
            canvas.disableZ();
        }
    }
}
