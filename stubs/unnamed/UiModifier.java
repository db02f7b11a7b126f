/*
 * Stand-in for Compose's Modifier: a chain of elements, folded with apply and tested with accepts.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface UiModifier {
    // Folds the elements in order, from initial.
    Object apply(Object initial, ComposableFunction2 operation);

    // True when every element satisfies the predicate.
    boolean accepts(Function1 predicate);

    default UiModifier then(UiModifier other) {
        return other == EmptyModifier.INSTANCE ? this : new ChainedOperator(this, other);
    }
}
