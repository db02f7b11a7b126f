/*
 * Stand-in for Compose's Arrangement: where a row or column packs its children along its main axis
 * (an android Gravity) and the space between them, in dp.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public class ArrangementValue {
    public final float spacing;
    public final int gravity;

    public ArrangementValue(float spacing, int gravity) {
        this.spacing = spacing;
        this.gravity = gravity;
    }

    // Lays out the layout's children this way: the gravity with the cross alignment, and a
    // transparent divider of the spacing between each two children.
    void applyTo(LinearLayout layout, int crossGravity) {
        layout.setGravity(gravity | crossGravity);
        int px = Math.round(spacing * layout.getResources().getDisplayMetrics().density);
        if (px > 0) {
            GradientDrawable gap = new GradientDrawable();
            gap.setSize(px, px);
            layout.setDividerDrawable(gap);
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }
}
