/*
 * Stand-in for navigation's NavBackStackEntry: one entry of a back stack; transitionComplete is set
 * once its navigator marks its transition complete.
 */
package unnamed;

public class StackEntry {
    public boolean transitionComplete;
}
