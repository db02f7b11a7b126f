/*
 * Stand-in for Compose Material's CircularProgressIndicator: an indeterminate ProgressBar node in
 * the platform's own look (colour, stroke and cap are taken and not shown).
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void circularProgress(UiModifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, UiComposer composer, int changed) {
        TextComposables.emit(composer, SPINNER, modifier, null);
    }

    private static final LayoutPolicy SPINNER = new LayoutPolicy() {
        @Override
        public View createView(Context context) {
            ProgressBar bar = new ProgressBar(context);
            bar.setIndeterminate(true);
            return bar;
        }
    };
}
