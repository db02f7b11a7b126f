/*
 * Stand-in for lifecycle's SavedStateHandlesVM: the view model that keeps one owner's
 * SavedStateHandles by view-model key.
 */
package unnamed;

import java.util.LinkedHashMap;

public class SavedStateHandlesVM {
    public final LinkedHashMap<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
