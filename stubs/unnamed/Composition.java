/*
 * Stand-in for Compose's composition: what a composer composes for, with its observer holder
 * (holding no observer unless one is set).
 */
package unnamed;

public final class Composition {
    public final StateHolder observerHolder = new StateHolder(null);
}
