/*
 * Stand-in for Compose Material's Text: a TextView node. The style is the text style in scope
 * (TextLocals) merged with the style given; the colour is the one given, else the style's, else the
 * content colour in scope (ContentLocals). As in compiled Compose, a bit of defaults marks an
 * argument that takes its default: 1<<1 modifier, 1<<2 color, 1<<3 fontSize, 1<<9 textAlign,
 * 1<<16 style. A colour of 16 (Compose's unspecified) is not given either; fontSize is a packed
 * TextUnit (type 1 = sp in the high 32 bits, the float's bits in the low 32), used when in sp.
 * The other arguments are taken and not shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textDecoration, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, UiComposer composer, int changed, int defaults) {
        TextStyleSpec merged = ((TextStyleSpec) composer.consume(TextLocals.TEXT_STYLE)).merge((defaults & 1 << 16) != 0 ? null : style);
        int argb;
        if ((defaults & 1 << 2) == 0 && color != 16L) {
            argb = ComposeUtils.toArgb(color);
        } else if (merged.color != null) {
            argb = ComposeUtils.toArgb(merged.color.value);
        } else {
            argb = ComposeUtils.toArgb(((PackedColor) composer.consume(ContentLocals.CONTENT_COLOR)).value);
        }
        float sizeSp = (defaults & 1 << 3) == 0 && fontSize >>> 32 == 1L ? Float.intBitsToFloat((int) fontSize) : merged.fontSize;
        int gravity = (defaults & 1 << 9) == 0 && textAlign != null ? textAlign.gravity() : Gravity.START;
        emit(composer, new TextPolicy(text, argb, sizeSp, merged.fontWeight, gravity), (defaults & 1 << 1) != 0 ? null : modifier, null);
    }

    // Emits one node (ComposeNodes.emit) whose children are what content composes (none when it
    // is null).
    static void emit(UiComposer composer, LayoutPolicy policy, UiModifier modifier, ComposableFunction2 content) {
        ComposeNodes.emit(composer, policy, modifier != null ? modifier : EmptyModifier.INSTANCE, () -> {
            if (content != null) {
                content.invoke(composer, 0);
            }
        });
    }

    // A text node's view: the text, colour, size in sp (NaN: the TextView's own), weight and
    // horizontal gravity.
    public static final class TextPolicy extends LayoutPolicy {
        public final String text;
        public final int color;
        public final float sizeSp;
        public final int fontWeight;
        public final int gravity;

        TextPolicy(String text, int color, float sizeSp, int fontWeight, int gravity) {
            this.text = text;
            this.color = color;
            this.sizeSp = sizeSp;
            this.fontWeight = fontWeight;
            this.gravity = gravity;
        }

        @Override
        public View createView(Context context) {
            return new TextView(context);
        }

        @Override
        public void bindView(View view, UiNode node) {
            TextView textView = (TextView) view;
            textView.setText(text);
            textView.setTextColor(color);
            if (!Float.isNaN(sizeSp)) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            }
            if (fontWeight >= 600) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textView.setGravity(gravity);
        }
    }
}
