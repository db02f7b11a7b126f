/*
 * Stand-in for Compose's FillElement (fillMaxWidth / fillMaxSize): the view matches its parent's
 * width, and its height too when it fills both ways.
 */
package androidx.compose.foundation.layout;

import android.view.View;
import android.view.ViewGroup;

import unnamed.ModifierElement;
import unnamed.ViewModifier;

public final class FillElement extends ModifierElement implements ViewModifier {
    public final boolean fillHeight;

    public FillElement(boolean fillHeight) {
        this.fillHeight = fillHeight;
    }

    @Override
    public void applyTo(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (fillHeight) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(params);
    }
}
