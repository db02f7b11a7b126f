/*
 * Stand-in for Compose's WindowInsetsHolder.current: the holder of the composition's host Context.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class InsetsLookup {
    private InsetsLookup() {
    }

    public static InsetsHolder current(UiComposer composer) {
        Object context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        // Keyed by Context in this stub; Compose keys holders by View.
        InsetsHolder holder = InsetsHolder.holders.get(context);
        if (holder == null) {
            holder = new InsetsHolder();
            InsetsHolder.holders.put(context, holder);
        }
        return holder;
    }
}
