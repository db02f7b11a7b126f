/*
 * Stand-in for Compose's Android composition locals: a = the Configuration, b = the Context of the
 * host view (ComposeHostView provides both).
 */
package androidx.compose.ui.platform;

import unnamed.LocalKey;

public final class AndroidCompositionLocals_androidKt {
    private AndroidCompositionLocals_androidKt() {
    }

    public static final LocalKey a = new LocalKey(null);
    public static final LocalKey b = new LocalKey(null);
}
