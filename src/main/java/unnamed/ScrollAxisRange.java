/*
 * Pairs two float providers for one scroll axis. toString invokes both on every call, so the text
 * reflects their current values, and it always reports reverseScrolling=false.
 */
package unnamed;

public final class ScrollAxisRange {
    public final ValueProvider value;
    public final ValueProvider maxValue;

    public ScrollAxisRange(ValueProvider value, ValueProvider maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        return "ScrollAxisRange(value=" + ((Number) value.invoke()).floatValue() + ", maxValue="
                + ((Number) maxValue.invoke()).floatValue() + ", reverseScrolling=false)";
    }
}
