/*
 * Stand-in for Compose's Alignment: where a layout places its children, as an android Gravity.
 */
package unnamed;

public class AlignmentSpec {
    public final int gravity;

    public AlignmentSpec(int gravity) {
        this.gravity = gravity;
    }
}
