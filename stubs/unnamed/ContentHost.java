/*
 * Stand-in for a Compose surface: one node holding the content.
 */
package unnamed;

public final class ContentHost {
    private ContentHost() {
    }

    public static void host(ComposableFunction2 content, UiComposer composer, int changed) {
        ComposeNodes.emit(composer, LayoutPolicy.EMPTY, EmptyModifier.INSTANCE, () -> content.invoke(composer, changed >> 3 & 14));
    }
}
