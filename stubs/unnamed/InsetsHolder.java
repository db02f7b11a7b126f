/*
 * Stand-in for Compose's WindowInsetsHolder: one holder of the window's insets per host Context.
 * The stand-in host draws under no system bars, so its insets are zero.
 */
package unnamed;

import java.util.WeakHashMap;

public final class InsetsHolder {
    public static final WeakHashMap<Object, InsetsHolder> holders = new WeakHashMap<>();

    public final InsetsValue insets = new InsetsValue(0, 0, 0, 0);
}
