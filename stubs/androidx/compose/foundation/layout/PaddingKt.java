/*
 * Stand-in for Compose's padding modifier: padding pads all four sides by the same dp, added to the
 * padding the view already has.
 */
package androidx.compose.foundation.layout;

import android.view.View;

import unnamed.ModifierElement;
import unnamed.UiModifier;
import unnamed.ViewModifier;

public final class PaddingKt {
    private PaddingKt() {
    }

    public static UiModifier padding(UiModifier modifier, float all) {
        return modifier.then(new Padding(all));
    }

    public static final class Padding extends ModifierElement implements ViewModifier {
        public final float dp;

        Padding(float dp) {
            this.dp = dp;
        }

        @Override
        public void applyTo(View view) {
            int px = Math.round(dp * view.getResources().getDisplayMetrics().density);
            view.setPadding(view.getPaddingLeft() + px, view.getPaddingTop() + px, view.getPaddingRight() + px, view.getPaddingBottom() + px);
        }
    }
}
