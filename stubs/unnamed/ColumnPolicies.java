/*
 * Stand-in for Compose's columnMeasurePolicy.
 */
package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /**
     * Composer and changed go unused here; Compose remembers the policy.
     */
    public static ColumnPolicy columnMeasurePolicy(ArrangementValue arrangement, AlignmentSpec alignment, UiComposer composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
