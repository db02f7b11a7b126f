/*
 * Stand-in for a Compose host layout: one node (modifier as given) holding the content composed
 * for the value, then the host's own content.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HostLayouts {
    private HostLayouts() {
    }

    public static void host(RememberedHolder holder, Function0 shown, ComposableFunction2 hostContent, UiModifier modifier, Object value, Function3 content, UiComposer composer, int changed) {
        ComposeNodes.emit(composer, LayoutPolicy.EMPTY, modifier == null ? EmptyModifier.INSTANCE : modifier, () -> {
            content.invoke(value, composer, 0);
            hostContent.invoke(composer, 0);
        });
    }
}
