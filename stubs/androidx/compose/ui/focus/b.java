/*
 * Stand-in for Compose's FocusOwnerImpl (kept under its short name b, which the project casts to):
 * a focus owner whose field f is the root of its focus tree.
 */
package androidx.compose.ui.focus;

import unnamed.FocusNode;
import unnamed.FocusOwnerRef;

public class b implements FocusOwnerRef {
    public final FocusNode f;

    public b(FocusNode root) {
        this.f = root;
    }
}
