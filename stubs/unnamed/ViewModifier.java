/*
 * Stand-in for the drawing and layout effect of a Compose modifier element: ComposeHostView calls
 * applyTo with the view that shows the node.
 */
package unnamed;

import android.view.View;

public interface ViewModifier {
    void applyTo(View view);
}
