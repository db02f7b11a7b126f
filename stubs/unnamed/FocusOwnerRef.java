/*
 * Stand-in for Compose's FocusOwner: the owner of a view's focus tree, as the host view sees it.
 */
package unnamed;

public interface FocusOwnerRef {
}
