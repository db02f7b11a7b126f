/*
 * Stand-in for lifecycle's SavedStateHandlesProvider: holds the restored state of every
 * SavedStateHandle of one owner, a Bundle of one Bundle per view-model key. performRestore takes
 * the registry's entry once and merges it over what restoredState already holds.
 */
package unnamed;

import android.os.Bundle;

public class SavedStateHandlesProvider implements SavedStateProviderBase {
    public static final String KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";

    public final SavedStateRegistry registry;
    public final ViewModelStoreOwner viewModelStoreOwner;
    public Bundle restoredState;
    private boolean restored;

    public SavedStateHandlesProvider(SavedStateRegistry registry, ViewModelStoreOwner viewModelStoreOwner) {
        this.registry = registry;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    public void performRestore() {
        if (restored) {
            return;
        }
        Bundle consumed = registry.consumeRestoredStateForKey(KEY);
        Bundle merged = new Bundle();
        if (restoredState != null) {
            merged.putAll(restoredState);
        }
        if (consumed != null) {
            merged.putAll(consumed);
        }
        restoredState = merged;
        restored = true;
    }
}
