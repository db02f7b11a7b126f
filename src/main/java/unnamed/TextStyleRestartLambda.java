/*
 * Restart block of ComposeUtils.ProvideTextStyle: runs it again with the same arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the five arguments of one ProvideTextStyle call so that the call can be run again later;
 * super(2) gives the lambda the arity of invoke's two parameters.
 */
public final class TextStyleRestartLambda extends Lambda implements ComposableFunction2 {
    public final long contentColor;
    public final TextStyleSpec style;
    public final ComposableFunction2 content;
    public final int changed;
    public final int kind;

    public TextStyleRestartLambda(long contentColor, TextStyleSpec style, ComposableFunction2 content, int changed, int kind) {
        super(2);
        this.contentColor = contentColor;
        this.style = style;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Replays the call with the stored values, casting the first argument to UiComposer and
        // passing changed through ChangedFlags.update rather than as stored; the second argument
        // is not read.
        ComposeUtils.ProvideTextStyle(contentColor, style, content, (UiComposer) composer, ChangedFlags.update(changed));
        return Unit.INSTANCE;
    }
}
