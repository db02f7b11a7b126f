/*
 * Reads the value a RememberedHolder last showed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns holder.shown, the value HostContentLambda last stored there; the field is read at each
 * call, so later updates are seen.
 */
public final class HolderAction extends Lambda implements Function0 {
    public final RememberedHolder holder;

    public HolderAction(RememberedHolder holder, int kind) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return holder.shown;
    }
}
