/*
 * Stand-in for lifecycle's ViewModelStoreOwner: whatever keeps a ViewModelStore (an activity, a
 * fragment, a navigation entry).
 */
package unnamed;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
