/*
 * Stand-in for Compose's ICC-style transfer parameters: apply decodes an encoded component to
 * linear light (x >= d ? (a * x + b)^gamma : c * x), invert encodes it back. Negative values are
 * mirrored.
 */
package unnamed;

public final class TransferParams {
    public final double gamma;
    public final double a;
    public final double b;
    public final double c;
    public final double d;

    public TransferParams(double gamma, double a, double b, double c, double d) {
        this.gamma = gamma;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public double apply(double x) {
        double v = Math.abs(x);
        double linear = v >= d ? Math.pow(a * v + b, gamma) : c * v;
        return Math.copySign(linear, x);
    }

    public double invert(double x) {
        double v = Math.abs(x);
        double encoded = v >= d * c ? (Math.pow(v, 1.0 / gamma) - b) / a : v / c;
        return Math.copySign(encoded, x);
    }
}
