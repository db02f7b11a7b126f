/*
 * Stand-in for Compose's paragraph info in multi-paragraph text: the character range
 * [startIndex, endIndex), the line range [startLineIndex, endLineIndex) and the vertical range
 * [top, bottom) one paragraph covers.
 */
package unnamed;

public final class SpanRange {
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public SpanRange(int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }
}
