/*
 * Stand-in for androidx.core's font fetch result: code 0 with the typeface, or a failure code
 * (1 font not found, 3 malformed query, -3 font load error) without one.
 */
package unnamed;

import android.graphics.Typeface;

public class FontFetchResult {
    public final int code;
    public final Typeface typeface;

    public FontFetchResult(int code) {
        this(code, null);
    }

    public FontFetchResult(int code, Typeface typeface) {
        this.code = code;
        this.typeface = typeface;
    }
}
