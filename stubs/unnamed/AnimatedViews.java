/*
 * Stand-in for Compose's animated visibility: a node with the modifier while the state is
 * visible, none otherwise. Nothing is drawn, so the duration is not played out.
 */
package unnamed;

public final class AnimatedViews {
    private AnimatedViews() {
    }

    public static void render(MotionState state, UiModifier modifier, long durationMs, UiComposer composer, int changed) {
        composer.startReplaceGroup(-1);
        if ((Boolean) state.visible.getValue()) {
            ComposeNodes.emit(composer, LayoutPolicy.EMPTY, modifier, () -> { });
        }
        composer.end(false);
    }
}
