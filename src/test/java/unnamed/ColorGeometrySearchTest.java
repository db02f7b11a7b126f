// Tests of ComposeUtils' colour, packing, span-search and segment-chain helpers.
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ColorGeometrySearchTest {
    /**
     * Opaque red, reused as input and as expected value in several tests.
     */
    private static final long RED = ComposeUtils.colorFromRgb(255, 0, 0);

    @Test
    public void colourPackingAndConversion() {
        // Alpha, red, green and blue bytes sit in the high 32 bits and the low 32 bits are zero;
        // each constructor below must produce this layout.
        long orange = 0xFFFF8000L << 32;
        assertEquals(orange, ComposeUtils.createColor(1f, 0.5f, 0f, 1f, ColorSpaceRegistry.srgb));
        // A blue of 256 gives the same colour, so it ends up as 0 without spilling into green.
        assertEquals(orange, ComposeUtils.colorFromRgb(255, 128, 256));
        // Only the low 32 bits of the argument count: the 0x12 above them is dropped.
        assertEquals(orange, ComposeUtils.toColorRgbPacked(0x12FFFF8000L));
        // colorFromArgb moves the 32-bit value into the high half unchanged.
        assertEquals(0xFF00FF0000000000L, ComposeUtils.colorFromArgb(0xFF00FF00));
        assertEquals(0xFFFF0000, ComposeUtils.toArgb(RED));
        // Oklab: half floats, alpha 0.5 -> 512, space id in the low bits.
        long lab = ComposeUtils.createColor(0.5f, -0.9f, 0.25f, 0.5f, ColorSpaceRegistry.oklab);
        assertEquals(0x3800L, lab >>> 48);
        assertEquals(512L << 6 | ColorSpaceRegistry.oklab.id, lab & 0xffff);
        // A green of -0.9 comes back as -0.5, so createColor clamps it there; blue 0.25 is kept.
        assertEquals(-0.5f, PackedColor.green(lab), 0f);
        assertEquals(0.25f, PackedColor.blue(lab), 0f);
        // createColorUnchecked, given the already clamped -0.5, packs the same bits as
        // createColor.
        assertEquals(lab, ComposeUtils.createColorUnchecked(0.5f, -0.5f, 0.25f, 0.5f, ColorSpaceRegistry.oklab));
        // Published Oklab values of white (1, 0, 0) and red (0.628, 0.225, 0.126), read as sRGB.
        assertEquals(0xFFFFFFFF, ComposeUtils.toArgb(ComposeUtils.createColor(1f, 0f, 0f, 1f, ColorSpaceRegistry.oklab)));
        assertEquals(0xFFFF0000, ComposeUtils.toArgb(ComposeUtils.createColor(0.628f, 0.225f, 0.126f, 1f, ColorSpaceRegistry.oklab)));
    }

    @Test
    public void luminanceAndLerp() {
        assertEquals(1f, ComposeUtils.luminance(ComposeUtils.colorFromRgb(255, 255, 255)), 1e-6f);
        // Red gives the red weight 0.2126 and white gives 1; mid grey 128 gives about 0.2159, its
        // value after the sRGB transfer curve ((128/255 + 0.055) / 1.055)^2.4, so channels are
        // linearised before weighting.
        assertEquals(0.2126f, ComposeUtils.luminance(RED), 1e-6f);
        assertEquals(0.2159f, ComposeUtils.luminance(ComposeUtils.colorFromRgb(128, 128, 128)), 1e-4f);
        try {
            ComposeUtils.luminance(ComposeUtils.createColor(0.5f, 0f, 0f, 1f, ColorSpaceRegistry.oklab));
            fail();
        } catch (IllegalArgumentException e) {
            // A Lab colour is rejected with IllegalArgumentException whose message ends with "is
            // Lab".
            assertTrue(e.getMessage().endsWith("is Lab"));
        }
        long blue = ComposeUtils.colorFromRgb(0, 0, 255);
        assertEquals(RED, ComposeUtils.lerpColor(RED, blue, -1f));
        // The fraction is clamped: -1 gives the start colour and 2 gives the end colour.
        assertEquals(blue, ComposeUtils.lerpColor(RED, blue, 2f));
    }

    @Test
    public void writeClampedUnitSnapsOrRejects() {
        float[] out = new float[4];
        assertEquals(1, ComposeUtils.writeClampedUnit(-5e-7f, out, 0));
        assertEquals(1, ComposeUtils.writeClampedUnit(1.0000005f, out, 1));
        assertEquals(0, ComposeUtils.writeClampedUnit(-0.01f, out, 2));
        assertEquals(0, ComposeUtils.writeClampedUnit(Float.NaN, out, 3));
        // Values just outside [0, 1] snap to 0 or 1 and return 1; -0.01 and NaN leave NaN in their
        // slot and return 0.
        assertArrayEquals(new float[] {0f, 1f, Float.NaN, Float.NaN}, out, 0f);
    }

    @Test
    public void geometryAndPacking() {
        // The -1 fills only the low 32 bits and does not sign-extend over the 1 above it.
        assertEquals(0x00000001FFFFFFFFL, ComposeUtils.packInts(1, -1));
        assertEquals(0x00000001FFFFFFFFL, ComposeUtils.packIntPair(0x00000001FFFFFFFFL));
        FloatRect r = new FloatRect(0f, 0f, 10f, 5f);
        assertTrue(ComposeUtils.containsPoint(r, 10f, 0f));
        assertFalse(ComposeUtils.containsPoint(r, 10.01f, 5f));
        // Both right and bottom edges count as inside (10, 0 is in), 10.01 is outside, and a NaN
        // coordinate is never inside.
        assertFalse(ComposeUtils.containsPoint(r, Float.NaN, 1f));
        long a = (long) Float.floatToIntBits(1.5f) << 32;
        long b = (long) Float.floatToIntBits(2f) << 32;
        assertEquals(-1, ComposeUtils.compareFloatPairs(a, b));
        assertEquals(-1, ComposeUtils.compareFloatPairs(b | 1, a));
        assertEquals(1, ComposeUtils.compareFloatPairs(a, b | 1));
        // With equal low halves the high floats decide, 1.5 before 2; setting the lowest bit of b
        // reverses the result in both argument orders, and a NaN high half compares as 0.
        assertEquals(0, ComposeUtils.compareFloatPairs((long) Float.floatToIntBits(Float.NaN) << 32, a));
        // Codes 0 to 3 and -1 have names; 4 falls outside them and is described as Invalid.
        assertEquals("Unspecified None Characters Words Sentences Invalid", String.join(" ",
                ComposeUtils.describeCapitalization(-1), ComposeUtils.describeCapitalization(0), ComposeUtils.describeCapitalization(1),
                ComposeUtils.describeCapitalization(2), ComposeUtils.describeCapitalization(3), ComposeUtils.describeCapitalization(4)));
        LinkedState s = new LinkedState(2);
        s.set(0, "x");
        s.set(1, 7);
        LinkedState c = ComposeUtils.cloneAndCopyValues(s);
        assertEquals(Arrays.asList("x", 7), Arrays.asList(c.get(0), c.get(1)));
    }

    /**
     * Passes start and end as each of the three bound pairs the constructor takes, so every bound
     * of the span agrees.
     */
    private static SpanRange span(int start, int end) {
        return new SpanRange(start, end, start, end, start, end);
    }

    @Test
    public void spanSearches() {
        ArrayList<SpanRange> spans = new ArrayList<>(Arrays.asList(span(0, 5), span(5, 9), span(12, 20)));
        // A miss returns -(insertion point) - 1: 10 lies between [5,9) and [12,20), insertion
        // point 2, giving -3.
        assertEquals(-3, ComposeUtils.findSpanIndex(10, spans));
        // 5 belongs to [5,9), not to [0,5), so span ends are exclusive.
        assertEquals(1, ComposeUtils.findSpanIndex(5, spans));
        assertEquals(2, ComposeUtils.findSpanIndexInt(19, spans));
        assertEquals(-3, ComposeUtils.findSpanIndexFloat(spans, 10f));
        ArrayList<SpanRange> rows = new ArrayList<>(Arrays.asList(span(0, 20), span(20, 40)));
        assertEquals(1, ComposeUtils.findSpanIndexFloat(rows, 25f));
        assertEquals(1, ComposeUtils.findSpanIndexFloat(rows, 45f));
        // Outside all rows the float search returns the nearest end row, 1 above and 0 below,
        // where the gap at 10 gave a negative code.
        assertEquals(0, ComposeUtils.findSpanIndexFloat(rows, -3f));
        // Range 12..3 (min 3, max 12): [0,5) and [5,9) visited, the empty [9,9) skipped, [12,20) ends it.
        spans.add(2, span(9, 9));
        List<Object> seen = new ArrayList<>();
        ComposeUtils.forEachSpanInRange(spans, ComposeUtils.packInts(12, 3), x -> seen.add(((SpanRange) x).startIndex));
        assertEquals(Arrays.asList(0, 5), seen);
    }

    @Test
    public void segmentChain() {
        ComposableFunction2 create = (id, prev) -> new ChainSegment((Long) id, (ChainSegment) prev);
        ChainSegment head = new ChainSegment(0, null);
        // Asking for id 2 from head 0 creates segments 1 and 2, each linked to its predecessor,
        // and head's next becomes segment 1.
        ChainSegment third = (ChainSegment) ComposeUtils.getOrCreateSegment(head, 2, create);
        assertEquals(2, third.id);
        ChainSegment second = third.prev;
        assertEquals(1, second.id);
        assertSame(second, SegmentBase.nextUpdater.get(head));
        // Removed segment passed over.
        second.markRemoved();
        assertSame(third, SegmentBase.nextUpdater.get(head));
        // A request for the removed id 1 returns the next live segment, id 2.
        assertSame(third, ComposeUtils.getOrCreateSegment(head, 1, create));
        // Removed tail: relinked once a successor exists.
        third.markRemoved();
        ChainSegment fourth = (ChainSegment) ComposeUtils.getOrCreateSegment(head, 2, create);
        // With segment 2 removed, a request for id 2 creates id 3, and head links straight to it.
        assertEquals(3, fourth.id);
        assertSame(fourth, SegmentBase.nextUpdater.get(head));
        SegmentBase.nextUpdater.set(fourth, ComposeUtils.closedMarker);
        // A next link set to closedMarker makes getOrCreateSegment return the marker instead of
        // creating segments past it.
        assertSame(ComposeUtils.closedMarker, ComposeUtils.getOrCreateSegment(head, 9, create));
    }
}
