/*
 * Stand-in for Compose's Alignment constants that the screens use.
 */
package unnamed;

import android.view.Gravity;

public final class Alignments {
    public static final AlignmentSpec center = new AlignmentSpec(Gravity.CENTER);
    // A column's children centred across its width.
    public static final AlignmentSpec columnAlignment = new AlignmentSpec(Gravity.CENTER_HORIZONTAL);
    // A row's children centred across its height.
    public static final RowAlignment rowAlignment = new RowAlignment(Gravity.CENTER_VERTICAL);
    // A row's children lined up at its top.
    public static final RowAlignment buttonRowAlignment = new RowAlignment(Gravity.TOP);

    private Alignments() {
    }
}
