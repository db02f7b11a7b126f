/*
 * Packages an optional content function and a required wrapper into one composable callback. Any
 * kind other than 0 builds a fresh kind-0 instance, wraps it in a composable lambda keyed
 * 1887135077 and passes it to ContentHost.host with flags 438. All rendering therefore goes
 * through the kind 0 branch.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Composable lambda: kind 0 renders the optional content and then the wrapper, other kinds host kind 0.
 */
public final class ContentSlotLambda extends Lambda implements ComposableFunction2 {
    public final int kind;
    public final ComposableFunction2 content;
    public final ComposableFunction2 wrapper;

    public ContentSlotLambda(ComposableFunction2 content, ComposableFunction2 wrapper, int kind) {
        super(2);
        this.kind = kind;
        this.content = content;
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int changed = ((Number) obj2).intValue();
                // Bits 0–1 equal to 2 with a skipping composer means nothing changed, so the group
                // is skipped.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The optional content sits in its own replace group. Whether content is null
                    // or not, the group structure before the wrapper stays the same.
                    composer.startReplaceGroup(1497073862);
                    ComposableFunction2 content = this.content;
                    if (content != null) {
                        content.invoke(composer, 0);
                    }
                    composer.end(false);
                    // The wrapper is always invoked, even when content is null.
                    wrapper.invoke(composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The new instance copies this instance's content and wrapper but is fixed to
                    // kind 0, so this branch does not recurse.
                    ContentHost.host(Launcher.composableLambda(1887135077, new ContentSlotLambda(content, wrapper, 0), composer), composer, 438);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
