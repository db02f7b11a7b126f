/*
 * Stand-in for lifecycle's SavedStateHandleAttacher: once its lifecycle is CREATED, the provider
 * takes its restored state from the registry. variant names the merged body; 3 is this one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProviderObserverLambda implements Function1<LifecycleState, Unit> {
    public final SavedStateHandlesProvider provider;
    public final int variant;

    public ProviderObserverLambda(SavedStateHandlesProvider provider, int variant) {
        this.provider = provider;
        this.variant = variant;
    }

    @Override
    public Unit invoke(LifecycleState state) {
        if (state == LifecycleState.CREATED) {
            provider.performRestore();
        }
        return Unit.INSTANCE;
    }
}
