/*
 * Stand-in for navigation's NavDestination; the project only reads clinitTrigger, which loads the
 * class before a route's hash is taken.
 */
package unnamed;

public class NavigationDestination {
    public static int clinitTrigger;
}
