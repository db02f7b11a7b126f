/*
 * Stand-in for runtime helpers of Kotlin and Compose that the project calls under this name; each
 * member stands for the library call its name gives.
 */
package unnamed;

public final class FlowFirst {
    private FlowFirst() {
    }

    // Compose's requireLayoutNode: the layout node a modifier node is attached to.
    public static UiNode requireLayoutNode(ComposeNode node) {
        if (node.layoutNode == null) {
            IllegalStateHandler.throwIllegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return node.layoutNode;
    }

    // Packed values compared for equality (Compose's inline value class equals).
    public static boolean sameValue(long first, long second) {
        return first == second;
    }

    // The name of a packed colour model (ColorSpaceBase.MODEL_*).
    public static String describeModel(long model) {
        if (model == ColorSpaceBase.MODEL_RGB) {
            return "Rgb";
        } else if (model == ColorSpaceBase.MODEL_XYZ) {
            return "Xyz";
        } else if (model == ColorSpaceBase.MODEL_LAB) {
            return "Lab";
        }
        return "Unknown";
    }

    // The layout node a focus target sits on.
    public static UiNode layoutNodeOf(FocusTarget target) {
        return target.node;
    }
}
