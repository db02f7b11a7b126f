/*
 * Stand-in for runtime helpers of Kotlin and Compose that the project calls under this name; each
 * member stands for the library call its name gives.
 */
package unnamed;

public final class ValueEquality {
    private ValueEquality() {
    }

    // Compose's findActiveFocusNode: follows the focus path down from node to the node that holds
    // focus; null when nothing on the path is focused.
    public static FocusNode findActiveFocusNode(FocusNode node) {
        for (FocusNode current = node; current != null; current = current.activeChild) {
            if (current.focused) {
                return current;
            }
        }
        return null;
    }

    // Compose's focusRect: the node's rectangle, null while it is not laid out.
    public static FloatRect focusRect(FocusNode node) {
        return node.bounds;
    }

    // Whether the focus target may take focus.
    public static boolean isFocusable(FocusTarget target) {
        return target.canFocus;
    }

    // Compose's Modifier.clipToBounds.
    public static UiModifier clipToBounds(UiModifier modifier) {
        return modifier.then(new ClipElement());
    }

    // Compose Material's Button: an android Button showing the text its content composes, enabled
    // unless enabled is given false (defaults bit 1<<2 marks it not given; 1<<1 the modifier).
    public static void button(kotlin.jvm.functions.Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, ComposableFunction2 content, UiComposer composer, int changed, int defaults) {
        TextComposables.emit(composer, new ButtonPolicy(onClick, (defaults & 4) != 0 || enabled, 0xFF00796B), (defaults & 2) != 0 ? null : modifier, content);
    }

    // The same with the primary colour: the screen's main action.
    public static void primaryButton(kotlin.jvm.functions.Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, ComposableFunction2 content, UiComposer composer, int changed, int defaults) {
        TextComposables.emit(composer, new ButtonPolicy(onClick, (defaults & 4) != 0 || enabled, 0xFF1565C0), (defaults & 2) != 0 ? null : modifier, content);
    }

    // A button node's view: the texts of its content's text nodes, white on its colour while
    // enabled, dark grey on light grey while disabled; a click calls onClick.
    public static final class ButtonPolicy extends LayoutPolicy {
        public final kotlin.jvm.functions.Function0 onClick;
        public final boolean enabled;
        public final int color;

        ButtonPolicy(kotlin.jvm.functions.Function0 onClick, boolean enabled, int color) {
            this.onClick = onClick;
            this.enabled = enabled;
            this.color = color;
        }

        @Override
        public android.view.View createView(android.content.Context context) {
            return new android.widget.Button(context);
        }

        @Override
        public void bindView(android.view.View view, UiNode node) {
            android.widget.Button button = (android.widget.Button) view;
            StringBuilder text = new StringBuilder();
            for (UiNode child : node.children) {
                if (child.measurePolicy instanceof TextComposables.TextPolicy) {
                    text.append(((TextComposables.TextPolicy) child.measurePolicy).text);
                }
            }
            button.setText(text);
            button.setAllCaps(false);
            button.setEnabled(enabled);
            button.setBackgroundColor(enabled ? color : 0xFFE0E0E0);
            button.setTextColor(enabled ? 0xFFFFFFFF : 0xFF616161);
            button.setOnClickListener(v -> onClick.invoke());
        }
    }
}
