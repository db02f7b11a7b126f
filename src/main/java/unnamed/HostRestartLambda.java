/*
 * Restart block of ComposeUtils.StateDrivenContent: runs it again with the same arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Lets the composer rerun StateDrivenContent on its own by keeping the state, the content and the
 * changed flags it was first called with.
 */
public final class HostRestartLambda extends Lambda implements ComposableFunction2 {
    public final HostState state;
    public final int changed;
    public final int kind;
    public final Function3 content;

    public HostRestartLambda(HostState state, int changed, int kind, Function3 content) {
        super(2);
        this.kind = kind;
        this.state = state;
        this.changed = changed;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Reruns StateDrivenContent with the stored state and content, passing the saved flags
        // through ChangedFlags.update first.
        ComposeUtils.StateDrivenContent(state, content, (UiComposer) composer, ChangedFlags.update(changed));
        return Unit.INSTANCE;
    }
}
