/*
 * Stand-in for Compose's clip-to-bounds modifier element: the view clips its children to itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ClipElement extends ModifierElement implements ViewModifier {
    @Override
    public void applyTo(View view) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setClipChildren(true);
        }
        view.setClipToOutline(true);
    }
}
