/*
 * Stand-in for lifecycle's factory of the SavedStateHandlesVM: creates an empty one.
 */
package unnamed;

import kotlin.reflect.KClass;

public class SavedStateHandleFactory {
    public Object create(KClass modelClass, CreationExtras extras) {
        return new SavedStateHandlesVM();
    }
}
