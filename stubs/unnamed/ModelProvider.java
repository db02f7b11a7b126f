/*
 * Stand-in for lifecycle's ViewModelProvider: returns the store's view model under a key when it is
 * of the asked class, else has the factory create one with the extras and keeps it in the store.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ModelProvider {
    private final ViewModelStore store;
    private final SavedStateHandleFactory factory;
    private final CreationExtras extras;

    public ModelProvider(ViewModelStore store, SavedStateHandleFactory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object get(KClass modelClass, String key) {
        Object model = store.get(key);
        if (JvmClassMappingKt.getJavaClass(modelClass).isInstance(model)) {
            return model;
        }
        model = factory.create(modelClass, extras);
        store.put(key, model);
        return model;
    }
}
