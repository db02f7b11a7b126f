/*
 * Stand-in for Compose's provided value: a composition local paired with the value given to it.
 */
package unnamed;

public final class ProvidedLocal {
    public final LocalKey key;
    public final Object value;

    public ProvidedLocal(LocalKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
