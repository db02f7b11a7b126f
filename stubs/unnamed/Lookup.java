/*
 * Stand-in for lifecycle's CreationExtras.Key: a key of the creation-extras map, compared by
 * identity; id only tells keys apart when printed.
 */
package unnamed;

public class Lookup {
    public final int id;

    public Lookup(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Lookup(" + id + ")";
    }
}
