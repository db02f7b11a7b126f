/*
 * Stand-in for the measure policy of Compose's Row: shown as a horizontal LinearLayout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class RowPolicy extends LayoutPolicy {
    public final ArrangementValue arrangement;
    public final RowAlignment alignment;

    public RowPolicy(ArrangementValue arrangement, RowAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    /**
     * Compose's policy measures and places the children itself; here the LinearLayout does both.
     */
    @Override
    public View createView(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        arrangement.applyTo(row, alignment.gravity);
        return row;
    }
}
