/*
 * Stand-in for the holder a Compose host layout remembers: the value it last showed.
 */
package unnamed;

public final class RememberedHolder {
    public Object shown;
}
