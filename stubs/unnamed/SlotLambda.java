/*
 * Stand-in for a Compose slot: its content composed with the local given back its default value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SlotLambda extends Lambda implements ComposableFunction2 {
    public final int kind;
    public final LocalKey local;
    public final ComposableFunction2 content;

    public SlotLambda(int kind, LocalKey local, ComposableFunction2 content) {
        super(2);
        this.kind = kind;
        this.local = local;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeHelpers.provideLocals(new ProvidedLocal[] {local.provides(local.defaultValue)}, content, (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}
