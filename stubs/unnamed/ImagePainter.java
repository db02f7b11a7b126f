/*
 * Stand-in for Compose's Painter: the Android drawable that paints the image.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImagePainter {
    public final Drawable drawable;

    public ImagePainter(Drawable drawable) {
        this.drawable = drawable;
    }
}
