/*
 * Stand-in for Compose's linear gradient Brush: colour stops spread evenly from start to end
 * (offsets packed as ErrorHandler.offset packs them); shown as a GradientDrawable.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import java.util.List;

public final class GradientBrush {
    public final List<PackedColor> stops;
    public final long start;
    public final long end;

    public GradientBrush(List<PackedColor> stops, long start, long end) {
        this.stops = stops;
        this.start = start;
        this.end = end;
    }

    // The stops' ARGB colours (in sRGB), left to right when start and end share a y, else top to bottom.
    public GradientDrawable toDrawable() {
        int[] colors = new int[stops.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ComposeUtils.toArgb(stops.get(i).value);
        }
        boolean horizontal = (int) start == (int) end;
        GradientDrawable drawable = new GradientDrawable(horizontal ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM, null);
        if (colors.length == 1) {
            drawable.setColor(colors[0]);
        } else {
            drawable.setColors(colors);
        }
        return drawable;
    }
}
