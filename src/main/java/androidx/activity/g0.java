/*
 * Subclass of v with two modes fixed by the constructor: mode 0 passes true to super and stores a
 * Function1, while mode 1 passes false and stores a FragmentManager.
 */
package androidx.activity;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

public final class g0 extends v {

    public final int d;
    public final Object e;

    public g0(Function1 callback) {
        super(true);
        this.d = 0;
        this.e = callback;
    }

    public g0(FragmentManager manager) {
        super(false);
        this.d = 1;
        this.e = manager;
    }

    @Override
    public final void b() {
        switch (this.d) {

            // The callback receives this object itself.
            case 0:
                ((Function1)this.e).invoke(this);
                return;
            default:
                FragmentManager fragmentManager = (FragmentManager)this.e;
                fragmentManager.x(true);
                // After x(true), M() runs when h.a is true; otherwise g_2.b() is called.
                if (fragmentManager.h.a) {
                    fragmentManager.M();
                    return;
                } else {
                    fragmentManager.g_2.b();
                    return;
                }
        }
    }
}
