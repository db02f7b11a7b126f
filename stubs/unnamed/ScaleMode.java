/*
 * Stand-in for Compose's ContentScale: how an image fits its bounds, by name.
 */
package unnamed;

public final class ScaleMode {
    public final String name;

    public ScaleMode(String name) {
        this.name = name;
    }
}
