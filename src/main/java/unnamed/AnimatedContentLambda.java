/*
 * Two composable callbacks share one class, chosen by which constructor is used. Kind 0 calls
 * AnimatedViews.render with a MotionState, a modifier and durationMs. Kind 1 wraps a SlotLambda,
 * built from a LocalKey and content, in a composable lambda and passes it with durationMs and
 * the label text style to ProvideTextStyle. The untyped state and modifier fields are cast back in
 * invoke to the types that constructor stored.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Composable lambda with two variants, selected by kind.
 */
public final class AnimatedContentLambda extends Lambda implements ComposableFunction2 {
    public final int kind;
    public final long durationMs;
    public final Object state;
    public final Object modifier;

    /**
     * Always selects kind 1; state holds the LocalKey and modifier holds the content passed to
     * SlotLambda.
     */
    public AnimatedContentLambda(long durationMs, LocalKey state, ComposableFunction2 modifier) {
        super(2);
        this.kind = 1;
        this.durationMs = durationMs;
        this.state = state;
        this.modifier = modifier;
    }

    /**
     * Always selects kind 0; state holds the MotionState and modifier holds the UiModifier.
     */
    public AnimatedContentLambda(MotionState state, UiModifier modifier, long durationMs, int kind) {
        super(2);
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.durationMs = durationMs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                ((Number) obj2).intValue();
                MotionState state = (MotionState) this.state;
                UiModifier modifier = (UiModifier) this.modifier;
                long durationMs = this.durationMs;
                // Kind 0 has no skip check. The flags passed to render come from the constant 1,
                // not from the caller's changed value.
                int changed = ChangedFlags.update(1);
                AnimatedViews.render(state, modifier, durationMs, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int it = ((Number) obj2).intValue();
                // Bits 0–1 equal to 2 with a skipping composer means nothing changed, so the group
                // is skipped.
                if ((it & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyleSpec typography = ((TypographySet) composer.consume(TypographyLocals.localTypography)).labelStyle;
                    LocalKey localKey = (LocalKey) this.state;
                    ComposableFunction2 content = (ComposableFunction2) this.modifier;
                    // The slot content is wrapped in a composable lambda with key 1327513942, so
                    // the composer can track it across recompositions.
                    ComposableFunction2 slotContent = Launcher.composableLambda(1327513942, new SlotLambda(4, localKey, content), composer);
                    long durationMs = this.durationMs;
                    ComposeUtils.ProvideTextStyle(durationMs, typography, slotContent, composer, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
