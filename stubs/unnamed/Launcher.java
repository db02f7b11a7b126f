/*
 * Stand-in for runtime helpers of Kotlin and Compose that the project calls under this name; each
 * member stands for the library call its name gives.
 */
package unnamed;

public final class Launcher {
    private Launcher() {
    }

    // Compose's composableLambda: one KeyedLambda kept at this position, given the newest block.
    public static ComposableFunction2 composableLambda(int key, Object lambda, UiComposer composer) {
        composer.startReplaceGroup(key);
        Object slot = composer.rememberedValue();
        KeyedLambda keyed;
        if (slot instanceof KeyedLambda) {
            keyed = (KeyedLambda) slot;
            keyed.block = (kotlin.jvm.functions.Function2) lambda;
        } else {
            keyed = new KeyedLambda(key, true, (kotlin.jvm.functions.Function2) lambda);
            composer.updateRememberedValue(keyed);
        }
        composer.end(false);
        return keyed;
    }

    // Compose's monotonicFrameClock: the FrameClock of the context; a context without one is refused.
    public static FrameClock from(kotlin.coroutines.CoroutineContext context) {
        FrameClock clock = context.get(FrameClock.Key);
        if (clock == null) {
            throw new IllegalStateException("A FrameClock is not available in this CoroutineContext.");
        }
        return clock;
    }
}
