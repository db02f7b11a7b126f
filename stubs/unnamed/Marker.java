/*
 * Stand-in for kotlinx-coroutines' internal Symbol: a named sentinel compared by identity; kind is
 * the second constructor argument the callers pass.
 */
package unnamed;

public final class Marker {
    public final String symbol;
    public final int kind;

    public Marker(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
