/*
 * Stand-in for the measure policy of Compose's Box: shown as a FrameLayout that places each child,
 * wrapping its content unless its modifier fills, at the alignment.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BoxPolicy extends LayoutPolicy {
    public final AlignmentSpec alignment;

    public BoxPolicy(AlignmentSpec alignment) {
        this.alignment = alignment;
    }

    @Override
    public View createView(Context context) {
        return new FrameLayout(context) {
            @Override
            protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
                return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onViewAdded(View child) {
                ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity = alignment.gravity;
            }
        };
    }
}
