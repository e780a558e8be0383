/*
 * Defers a call to one of two hg3 builders until invoke, keeping the context, configuration and
 * callback captured at construction. Kind 0 uses hg3.a and any other kind uses hg3.b, and each
 * invoke repeats the call.
 */
package app.dispatch4;

import android.content.Context;

import yads.bk4;
import yads.gr5;
import yads.hg3;
import yads.m60;

public final class ServiceSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;
    public final bk4 config;
    public final m60 callback;

    /**
     * config arrives as a gr5 but is stored, and later passed to hg3, as a bk4.
     */
    public ServiceSupplier(Context context, gr5 config, m60 callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                bk4 config0 = config;
                m60 callback0 = callback;
                return hg3.a(context, config0, callback0);
            default:
                bk4 config1 = config;
                m60 callback1 = callback;
                return hg3.b(context, config1, callback1);
        }
    }
}
