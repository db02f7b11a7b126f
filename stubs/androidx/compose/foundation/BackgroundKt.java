/*
 * Stand-in for Compose's background modifier: background paints the view's background with the
 * brush, as a GradientDrawable of the brush's stops.
 */
package androidx.compose.foundation;

import android.view.View;

import unnamed.GradientBrush;
import unnamed.ModifierElement;
import unnamed.UiModifier;
import unnamed.ViewModifier;

public final class BackgroundKt {
    private BackgroundKt() {
    }

    public static UiModifier background(UiModifier modifier, GradientBrush brush) {
        return modifier.then(new Background(brush));
    }

    public static final class Background extends ModifierElement implements ViewModifier {
        public final GradientBrush brush;

        Background(GradientBrush brush) {
            this.brush = brush;
        }

        @Override
        public void applyTo(View view) {
            view.setBackground(brush.toDrawable());
        }
    }
}
