/*
 * Stand-in for Compose's Modifier.paint: the painter's drawable shown as the view's background
 * at the given alpha.
 */
package androidx.compose.ui.draw;

import android.graphics.drawable.Drawable;
import android.view.View;

import unnamed.ImagePainter;
import unnamed.ModifierElement;
import unnamed.UiModifier;
import unnamed.ViewModifier;

public final class PainterModifierKt {
    private PainterModifierKt() {
    }

    /**
     * Compose's paint also sizes the layout to the painter's intrinsic size by default; this stub
     * only sets the background.
     */
    public static UiModifier paint(UiModifier modifier, ImagePainter painter, float alpha) {
        return modifier.then(new PainterElement(painter, alpha));
    }

    public static final class PainterElement extends ModifierElement implements ViewModifier {
        public final ImagePainter painter;
        public final float alpha;

        public PainterElement(ImagePainter painter, float alpha) {
            this.painter = painter;
            this.alpha = alpha;
        }

        @Override
        public void applyTo(View view) {
            Drawable drawable = painter.drawable.mutate();
            drawable.setAlpha(Math.round(alpha * 255));
            view.setBackground(drawable);
        }
    }
}
