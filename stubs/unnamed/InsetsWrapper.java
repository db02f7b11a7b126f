/*
 * Stand-in for Compose's windowInsetsPadding element: pads the view by the insets on the chosen
 * sides (bits: 1 left, 2 top, 4 right, 8 bottom), added to the padding it already has.
 */
package unnamed;

import android.view.View;

public final class InsetsWrapper extends ModifierElement implements ViewModifier {
    public final InsetsValue insets;
    public final int sides;

    public InsetsWrapper(InsetsValue insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }

    @Override
    public void applyTo(View view) {
        view.setPadding(view.getPaddingLeft() + ((sides & 1) != 0 ? insets.left : 0),
                view.getPaddingTop() + ((sides & 2) != 0 ? insets.top : 0),
                view.getPaddingRight() + ((sides & 4) != 0 ? insets.right : 0),
                view.getPaddingBottom() + ((sides & 8) != 0 ? insets.bottom : 0));
    }
}
