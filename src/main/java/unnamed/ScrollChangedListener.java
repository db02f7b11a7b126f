/*
 * Forwards every scroll-changed notification from the view tree observer to the owning host view's
 * handleScrollChanged.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ComposeHostView owner;

    public ScrollChangedListener(ComposeHostView owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        owner.handleScrollChanged();
    }
}
