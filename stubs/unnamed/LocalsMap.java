/*
 * Stand-in for Compose's persistent composition-local map: the locals provided at one place of
 * the composition. Never changed; plus makes a new map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LocalsMap {
    public static final LocalsMap EMPTY = new LocalsMap(new HashMap<>());

    private final Map<LocalKey, Object> values;

    private LocalsMap(Map<LocalKey, Object> values) {
        this.values = values;
    }

    // The provided value, or the key's default when none is provided here.
    public Object get(LocalKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue;
    }

    public LocalsMap plus(ProvidedLocal[] provided) {
        Map<LocalKey, Object> copy = new HashMap<>(values);
        for (ProvidedLocal local : provided) {
            copy.put(local.key, local.value);
        }
        return new LocalsMap(copy);
    }
}
