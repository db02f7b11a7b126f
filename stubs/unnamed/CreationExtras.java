/*
 * Stand-in for lifecycle's CreationExtras: the values a ViewModel is created with, by key.
 */
package unnamed;

import java.util.LinkedHashMap;

public class CreationExtras {
    public final LinkedHashMap<Lookup, Object> map = new LinkedHashMap<>();
}
