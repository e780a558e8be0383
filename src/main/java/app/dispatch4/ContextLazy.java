/*
 * Defers one of five lw1 lookups on a stored Context until get is called; kinds outside 0 to 3 use
 * lw1.b. Each get repeats the lookup, because nothing is cached here.
 */
package app.dispatch4;

import android.content.Context;

import yads.lw1;
import yads.lx4;

public final class ContextLazy implements lx4 {
    public final int kind;
    public final Context context;

    public ContextLazy(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return lw1.e(context);
            case 1:
                return lw1.c(context);
            case 2:
                return lw1.d(context);
            case 3:
                return lw1.a(context);
            default:
                return lw1.b(context);
        }
    }
}
