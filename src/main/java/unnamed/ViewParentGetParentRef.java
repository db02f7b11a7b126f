/*
 * Function reference that takes a ViewParent and returns its getParent(), moving up one level of
 * the view hierarchy per call; the shared INSTANCE is reused.
 */
package unnamed;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

import android.view.ViewParent;

public final class ViewParentGetParentRef extends FunctionReferenceImpl implements Function1 {
    public static final ViewParentGetParentRef INSTANCE = new ViewParentGetParentRef(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ViewParentGetParentRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ViewParent) obj).getParent();
    }
}
