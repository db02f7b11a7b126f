/*
 * Stand-in for the visibility state an animated Compose view follows.
 */
package unnamed;

public final class MotionState {
    public final StateHolder visible;

    public MotionState(boolean visible) {
        this.visible = new StateHolder(visible);
    }
}
