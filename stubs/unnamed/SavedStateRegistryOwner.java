/*
 * Stand-in for savedstate's SavedStateRegistryOwner: a component with a lifecycle and a saved-state
 * registry.
 */
package unnamed;

public interface SavedStateRegistryOwner {
    Lifecycle getLifecycle();

    SavedStateRegistry getSavedStateRegistry();
}
