/*
 * Stand-in for lifecycle's CreationExtras.Empty: the extras of an owner that offers none.
 */
package unnamed;

public final class CreationExtrasDefaults {
    public static final CreationExtras EMPTY = new CreationExtras();

    private CreationExtrasDefaults() {
    }
}
