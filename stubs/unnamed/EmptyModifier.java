/*
 * Stand-in for the empty Compose Modifier: no elements.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EmptyModifier implements UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public Object apply(Object initial, ComposableFunction2 operation) {
        return initial;
    }

    @Override
    public boolean accepts(Function1 predicate) {
        return true;
    }

    @Override
    public UiModifier then(UiModifier other) {
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
