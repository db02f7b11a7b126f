/*
 * Stand-in for Compose's Alignment.Vertical: where a row places its children across, as an android
 * Gravity.
 */
package unnamed;

public class RowAlignment {
    public final int gravity;

    public RowAlignment(int gravity) {
        this.gravity = gravity;
    }
}
