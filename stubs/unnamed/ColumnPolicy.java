/*
 * Stand-in for the measure policy of Compose's Column: shown as a vertical LinearLayout whose
 * children wrap their content unless their modifier fills.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ColumnPolicy extends LayoutPolicy {
    public final ArrangementValue arrangement;
    public final AlignmentSpec alignment;

    public ColumnPolicy(ArrangementValue arrangement, AlignmentSpec alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public View createView(Context context) {
        LinearLayout column = new LinearLayout(context) {
            @Override
            protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
                return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        column.setOrientation(LinearLayout.VERTICAL);
        arrangement.applyTo(column, alignment.gravity);
        return column;
    }
}
