/*
 * Stand-in for Compose's LocalTypography: the typography in scope, by default 14sp medium labels
 * and 12sp regular captions.
 */
package unnamed;

public final class TypographyLocals {
    private TypographyLocals() {
    }

    public static final LocalKey localTypography = new LocalKey(new TypographySet(
            new TextStyleSpec(null, 14f, 500), new TextStyleSpec(null, 12f, 400)));
}
