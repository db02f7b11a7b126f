/*
 * Stand-in for Compose's measure policy, the base of every layout policy. Nothing is measured:
 * ComposeHostView shows a node as the view its policy creates and binds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class LayoutPolicy {
    // A node that lays out nothing of its own: a plain frame around its children.
    public static final LayoutPolicy EMPTY = new LayoutPolicy() {
    };

    public View createView(Context context) {
        return new FrameLayout(context);
    }

    public void bindView(View view, UiNode node) {
    }
}
