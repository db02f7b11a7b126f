/*
 * The host layout's own content: records the state's current value as the one shown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class HostContentLambda extends Lambda implements ComposableFunction2 {
    public final int kind;
    public final HostState state;
    public final RememberedHolder holder;

    public HostContentLambda(int kind, HostState state, RememberedHolder holder) {
        super(2);
        this.kind = kind;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        holder.shown = state.currentValue();
        return Unit.INSTANCE;
    }
}
