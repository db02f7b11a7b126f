/*
 * Stand-in for lifecycle's SavedStateHandle: the key-value state of one view model.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class SavedStateHandle {
    // The types a handle's values may have, the ones a Bundle can hold.
    public static final Class[] ACCEPTABLE_CLASSES = {Boolean.TYPE, boolean[].class, Double.TYPE, double[].class,
            Integer.TYPE, int[].class, Long.TYPE, long[].class, String.class, String[].class, Bundle.class,
            Byte.TYPE, byte[].class, Character.TYPE, char[].class, CharSequence.class, CharSequence[].class,
            Float.TYPE, float[].class, Short.TYPE, short[].class, Parcelable.class, Parcelable[].class,
            Serializable.class, SparseArray.class};

    private final LinkedHashMap<String, Object> values;

    public SavedStateHandle(Map<String, Object> initial) {
        this.values = new LinkedHashMap<>(initial);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
