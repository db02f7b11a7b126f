/*
 * Stand-in for Compose's Modifier.Element: a modifier of one element.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ModifierElement implements UiModifier {
    @Override
    public Object apply(Object initial, ComposableFunction2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean accepts(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
