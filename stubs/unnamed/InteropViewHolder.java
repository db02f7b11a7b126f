/*
 * Stand-in for Compose's AndroidViewHolder: holds the platform View that a layout node shows, null
 * once the view is released.
 */
package unnamed;

import android.view.View;

public class InteropViewHolder {
    private final View view;

    public InteropViewHolder(View view) {
        this.view = view;
    }

    public View getInteropView() {
        return view;
    }
}
