package gm;

import android.content.Context;

/** The process's shared store, made once by AppHelper.getStore with the first caller's context. */
public final class b {
    public static b g;

    public final Context a;

    public b(Context context) {
        this.a = context;
    }
}
