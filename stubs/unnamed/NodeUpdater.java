/*
 * Stand-in for Compose's Updater: applies a setter with a value to the node being emitted.
 */
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(UiComposer composer, NodeSetter setter, Object value) {
        composer.apply(value, setter);
    }
}
