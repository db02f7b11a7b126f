/*
 * Stand-in for savedstate's SavedStateRegistry: the providers of one owner by key, and the state
 * the host restored for them (a Bundle of one entry per key), each entry handed out once.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public class SavedStateRegistry {
    private final LinkedHashMap<String, SavedStateProviderBase> providers = new LinkedHashMap<>();
    private Bundle restoredState;

    public SavedStateRegistry(Bundle restoredState) {
        this.restoredState = restoredState;
    }

    // The provider registered under the saved-state handles' key, null before one is.
    public SavedStateProviderBase getHandlesProvider() {
        return providers.get(SavedStateHandlesProvider.KEY);
    }

    public void registerSavedStateProvider(String key, SavedStateProviderBase provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public Bundle consumeRestoredStateForKey(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return state;
    }
}
