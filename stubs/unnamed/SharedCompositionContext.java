/*
 * Stand-in for Compose's composition context: what a sub-composition shares with the composer that
 * made it, the locals in scope kept in localScope.
 */
package unnamed;

public final class SharedCompositionContext {
    public final UiComposer composer;
    public final int compositeKeyHash;
    public final boolean forceRecomposeScopes;
    public final boolean sourceMarkersEnabled;
    public final StateHolder observerHolder;
    public final StateHolder localScope = new StateHolder(LocalsMap.EMPTY);

    public SharedCompositionContext(UiComposer composer, int compositeKeyHash, boolean forceRecomposeScopes, boolean sourceMarkersEnabled, StateHolder observerHolder) {
        this.composer = composer;
        this.compositeKeyHash = compositeKeyHash;
        this.forceRecomposeScopes = forceRecomposeScopes;
        this.sourceMarkersEnabled = sourceMarkersEnabled;
        this.observerHolder = observerHolder;
    }
}
