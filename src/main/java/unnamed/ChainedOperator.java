/*
 * Composes two operators so that apply runs first and feeds its result into second, using the same
 * operation for both; accepts holds only if both parts accept the predicate.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ChainedOperator implements UiModifier {
    public final UiModifier first;
    public final UiModifier second;

    public ChainedOperator(UiModifier first, UiModifier second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj, ComposableFunction2 operation) {
        return this.second.apply(this.first.apply(obj, operation), operation);
    }

    @Override
    public final boolean accepts(Function1 predicate) {
        return this.first.accepts(predicate) && this.second.accepts(predicate);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ChainedOperator) {
            ChainedOperator chainedOperator = (ChainedOperator) obj;
            if (this.first.equals(chainedOperator.first) && Intrinsics.areEqual(this.second, chainedOperator.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a first hash of 2 and a second hash of 3 give 2 + 3*31 = 95, so swapping
        // the parts usually changes the hash.
        return this.first.hashCode() + (this.second.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Folds from an empty string with the shared string operation and wraps the result in
        // square brackets.
        return '[' + ((String) apply("", SharedLambdas.STRING_FOLD)) + ']';
    }
}
