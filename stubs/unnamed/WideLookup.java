/*
 * Stand-in for a second creation-extras key family of lifecycle; a key like any Lookup.
 */
package unnamed;

public class WideLookup extends Lookup {
    public WideLookup(int id) {
        super(id);
    }
}
