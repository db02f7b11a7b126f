/*
 * Stand-in for Compose's Box measure policy factory; the views are not measured here, so the
 * minimum constraints are not passed on.
 */
package unnamed;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static BoxPolicy boxMeasurePolicy(AlignmentSpec alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment);
    }
}
