/*
 * Stand-in for Compose's Android composition locals: LocalConfiguration and LocalContext, the
 * Configuration and the Context of the host view (ComposeHostView provides both).
 */
package androidx.compose.ui.platform;

import unnamed.LocalKey;

public final class AndroidCompositionLocals_androidKt {
    private AndroidCompositionLocals_androidKt() {
    }

    public static final LocalKey LocalConfiguration = new LocalKey(null);
    public static final LocalKey LocalContext = new LocalKey(null);
}
