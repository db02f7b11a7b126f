/*
 * Stand-in for the downloadable-font provider, a host service: answers from the fonts Android has
 * here. The first query names the family; a blank name is a malformed query (3), no query at all
 * finds no font (1). name is the request's cache id, unused as this stand-in keeps no cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.List;

public final class FontFetcher {
    private FontFetcher() {
    }

    public static FontFetchResult fetch(String name, Context context, List queries, int style) {
        if (queries.isEmpty()) {
            return new FontFetchResult(1);
        }
        String family = ((FontQuery) queries.get(0)).familyName;
        if (family == null || family.trim().isEmpty()) {
            return new FontFetchResult(3);
        }
        return new FontFetchResult(0, Typeface.create(family, style));
    }
}
