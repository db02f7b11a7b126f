/*
 * Stand-in for Compose's composition-context holder: the remembered slot that keeps one context.
 */
package unnamed;

public final class ContextReferenceHolder {
    public final SharedCompositionContext context;

    public ContextReferenceHolder(SharedCompositionContext context) {
        this.context = context;
    }
}
