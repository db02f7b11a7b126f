/*
 * Restart block of ComposeUtils.PainterImage: runs it again with the same arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the painter, modifier, scale, alpha and changed flags of one PainterImage call, so the
 * composer can rerun that image on its own.
 */
public final class ImageRestartLambda extends Lambda implements ComposableFunction2 {
    public final ImagePainter painter;
    public final UiModifier modifier;
    public final ScaleMode scale;
    public final float alpha;
    public final int changed;

    public ImageRestartLambda(ImagePainter painter, UiModifier modifier, ScaleMode scale, float alpha, int changed) {
        super(2);
        this.painter = painter;
        this.modifier = modifier;
        this.scale = scale;
        this.alpha = alpha;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Reruns PainterImage with the stored arguments, passing the saved flags through
        // ChangedFlags.update first.
        ComposeUtils.PainterImage(painter, modifier, scale, alpha, (UiComposer) composer, ChangedFlags.update(changed));
        return Unit.INSTANCE;
    }
}
