/*
 * Runs a font fetch when called. Kind 0 treats source as a single FontQuery and passes it as a
 * one-element unmodifiable list; any other kind treats source as an existing List. Only the list
 * branch catches failures, turning any Throwable into a FontFetchResult with code -3. Failures in
 * kind 0, including a ClassCastException or a null source, propagate to the caller.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable {
    public final int kind;
    public final String name;
    public final Context context;
    public final Object source;
    public final int style;

    public FontLoadCallable(String name, Context context, Object source, int style, int kind) {
        this.kind = kind;
        this.name = name;
        this.context = context;
        this.source = source;
        this.style = style;
    }

    @Override
    public final Object call() {
        int style = this.style;
        Object resource = this.source;
        Context context = this.context;
        String name = this.name;
        switch (kind) {
            case 0: {
                Object[] queries = {(FontQuery) resource};
                ArrayList list = new ArrayList<>(1);
                Object query = queries[0];
                // A null source throws NullPointerException here, before any fetch is attempted.
                Objects.requireNonNull(query);
                list.add(query);
                return FontFetcher.fetch(name, context, Collections.unmodifiableList(list), style);
            }
            default:
                try {
                    return FontFetcher.fetch(name, context, (List) resource, style);
                } catch (Throwable t) {
                    return new FontFetchResult(-3);
                }
        }
    }
}
