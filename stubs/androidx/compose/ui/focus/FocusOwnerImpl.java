/*
 * Stand-in for Compose's FocusOwnerImpl, which the project casts to: a focus owner whose field
 * rootFocusNode is the root of its focus tree.
 */
package androidx.compose.ui.focus;

import unnamed.FocusNode;
import unnamed.FocusOwnerRef;

public class FocusOwnerImpl implements FocusOwnerRef {
    public final FocusNode rootFocusNode;

    public FocusOwnerImpl(FocusNode root) {
        this.rootFocusNode = root;
    }
}
