/*
 * Stand-in for navigation's DialogNavigator: a navigator that shows entries over the screen, with
 * the state its controller attached.
 */
package unnamed;

public class OverlayNavigator {
    private final NavigatorState state;

    public OverlayNavigator(NavigatorState state) {
        this.state = state;
    }

    public NavigatorState getState() {
        return state;
    }
}
