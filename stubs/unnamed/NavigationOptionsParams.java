/*
 * Stand-in for navigation's NavOptions.Builder: the values the options are built from; -1 is
 * "no destination" and "no animation".
 */
package unnamed;

public class NavigationOptionsParams {
    public String popUpToRoute;
    public int popUpToId = -1;
    public boolean inclusive;
    public int enterAnim = -1;
    public int exitAnim = -1;
}
