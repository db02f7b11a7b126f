/*
 * The app's click lambdas as a class: the kind tells which one it is; kind 4 (GameOverPanel's
 * submit button) calls the wrapped handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickLambda extends Lambda implements Function0 {
    public final Function0 handler;
    public final int kind;

    public ClickLambda(Function0 handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        handler.invoke();
        return Unit.INSTANCE;
    }
}
