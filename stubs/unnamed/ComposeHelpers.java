/*
 * Stand-in for runtime helpers of Kotlin and Compose that the project calls under this name; each
 * member stands for the library call its name gives.
 */
package unnamed;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    // Linear interpolation from start to stop by fraction.
    public static float lerp(float start, float stop, float fraction) {
        return (1.0F - fraction) * start + fraction * stop;
    }

    // Compose's CompositionLocalProvider: content composed with the values provided.
    public static void provideLocals(ProvidedLocal[] values, ComposableFunction2 content, UiComposer composer, int changed) {
        composer.startProviders(values);
        content.invoke(composer, changed >> 3 & 14);
        composer.endProviders();
    }
}
