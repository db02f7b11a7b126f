/*
 * Stand-in for Compose's shared singleton lambdas: the modifier's toString fold and an empty
 * composable content.
 */
package unnamed;

import kotlin.Unit;

public final class SharedLambdas {
    private SharedLambdas() {
    }

    // Joins the elements' texts with ", ".
    public static final ComposableFunction2 STRING_FOLD = (acc, element) -> ((String) acc).isEmpty() ? element.toString() : acc + ", " + element;

    // Content that composes nothing.
    public static final ComposableFunction2 CONTENT_BLOCK = (composer, changed) -> Unit.INSTANCE;
}
