/*
 * Stand-in for Compose's SnapshotStateList: a list that composition reads (observing is not part of
 * this stand-in).
 */
package unnamed;

import java.util.ArrayList;

public class ObservableList extends ArrayList<Object> {
}
