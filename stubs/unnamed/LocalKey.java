/*
 * Stand-in for Compose's composition local: a key with a default value, read with
 * UiComposer.consume and provided with provides.
 */
package unnamed;

public class LocalKey {
    public final Object defaultValue;

    public LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public ProvidedLocal provides(Object value) {
        return new ProvidedLocal(this, value);
    }
}
