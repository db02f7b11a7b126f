/*
 * Stand-in for Compose's Android host view (ComposeView): composes its content with the Context
 * and Configuration provided and shows the node tree as Android views, each node as the view its
 * LayoutPolicy creates and binds, with the ViewModifiers of its modifier applied.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public class ComposeHostView extends FrameLayout {
    public final UiComposer composer = new UiComposer();
    public UiNode root = new UiNode();
    // Where the host sits in its window, updated when a parent scrolls.
    public final int[] windowPosition = new int[2];
    private final ScrollChangedListener scrollListener = new ScrollChangedListener(this);
    private ComposableFunction2 content;

    public ComposeHostView(Context context) {
        super(context);
    }

    public void setContent(ComposableFunction2 content) {
        this.content = content;
        recompose();
    }

    // Composes the content again into a new tree and replaces the views with it.
    public void recompose() {
        Context context = getContext();
        root = new UiNode();
        composer.startComposition(root, LocalsMap.EMPTY.plus(new ProvidedLocal[] {
                AndroidCompositionLocals_androidKt.LocalContext.provides(context),
                AndroidCompositionLocals_androidKt.LocalConfiguration.provides(context.getResources().getConfiguration())}));
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.endComposition();
        removeAllViews();
        for (UiNode child : root.children) {
            addView(viewOf(child));
        }
    }

    private View viewOf(UiNode node) {
        LayoutPolicy policy = node.measurePolicy instanceof LayoutPolicy ? (LayoutPolicy) node.measurePolicy : LayoutPolicy.EMPTY;
        View view = policy.createView(getContext());
        policy.bindView(view, node);
        node.modifier.apply(view, (target, element) -> {
            if (element instanceof ViewModifier) {
                ((ViewModifier) element).applyTo((View) target);
            }
            return target;
        });
        if (view instanceof ViewGroup) {
            for (UiNode child : node.children) {
                ((ViewGroup) view).addView(viewOf(child));
            }
        }
        return view;
    }

    public void handleScrollChanged() {
        getLocationInWindow(windowPosition);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }
}
