/*
 * Stand-in for Compose's Arrangement.spacedBy: children packed at the start with a fixed space
 * between them, in dp.
 */
package unnamed;

import android.view.Gravity;

public class SpacedArrangement extends ArrangementValue {
    public SpacedArrangement(float spacing) {
        super(spacing, Gravity.NO_GRAVITY);
    }
}
