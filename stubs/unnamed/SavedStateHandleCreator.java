/*
 * Stand-in for lifecycle's SavedStateHandle.createHandle: a handle holding the default arguments,
 * overridden by the restored values (a Bundle of key to value); either may be null.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateHandleCreator {
    private SavedStateHandleCreator() {
    }

    public static SavedStateHandle createHandle(Bundle restoredState, Bundle defaultState) {
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        for (Bundle source : new Bundle[] {defaultState, restoredState}) {
            if (source != null) {
                for (String key : source.keySet()) {
                    values.put(key, source.get(key));
                }
            }
        }
        return new SavedStateHandle(values);
    }
}
