/*
 * Stand-in for navigation's NavOptionsBuilder, the receiver of the navOptions { } block: the
 * pop-up target it sets (a route or a destination id, -1 for none) and the params it fills.
 */
package unnamed;

public class NavigationOptionsBuilder {
    public String popUpToRoute;
    public int popUpToId = -1;
    public boolean inclusive;
    public final NavigationOptionsParams params = new NavigationOptionsParams();
}
