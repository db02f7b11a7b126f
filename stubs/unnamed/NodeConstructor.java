/*
 * Stand-in for Compose's node factory: makes a new layout node for the composer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NodeConstructor extends Function0<UiNode> {
}
