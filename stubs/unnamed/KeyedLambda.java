/*
 * Stand-in for Compose's composable lambda: a block composed in its own group under a fixed key;
 * a tracked one leaves a restart scope that runs it again.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class KeyedLambda extends Lambda implements ComposableFunction2 {
    public final int key;
    public final boolean tracked;
    public Function2 block;

    public KeyedLambda(int key, boolean tracked, Function2 block) {
        super(2);
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        c.startRestartGroup(key);
        Object result = block.invoke(c, changed);
        RestartScope scope = c.endRestartGroup();
        if (tracked) {
            scope.updateBlock = this;
        }
        return result;
    }
}
