/*
 * Stand-in for androidx.core's FontRequest: asks the font provider for one font family by name.
 */
package unnamed;

public class FontQuery {
    public final String familyName;

    public FontQuery(String familyName) {
        this.familyName = familyName;
    }
}
