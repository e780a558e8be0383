/*
 * Wraps thirty no-argument static factories behind one Kotlin Function0, so a caller can store a
 * supplier as a plain object and choose it by number. invoke calls the chosen factory again on
 * every call and caches nothing, so whether a new or shared object comes back is up to that
 * factory.
 */
package app.dispatch4;

import yads.ve0;
import yads.vo0;
import yads.w34;
import yads.wc0;
import yads.we3;
import yads.y61;
import yads.yd0;

// kind selects which static factory supplies the value.
public final class FactorySupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public FactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds are grouped by owning class: 0–1 use ve0, 2–10 use vo0, 11 uses w34, 12–13 use
        // wc0, 14 uses we3, 15–17 use y61, and 18–28 use yd0. Any kind below 0 or above 28 yields
        // yd0.d.
        switch (kind) {
            case 0:
                return ve0.b();
            case 1:
                return ve0.c();
            case 2:
                return vo0.h();
            case 3:
                return vo0.e();
            case 4:
                return vo0.g();
            case 5:
                return vo0.f();
            case 6:
                return vo0.c();
            case 7:
                return vo0.d();
            case 8:
                return vo0.a();
            case 9:
                return vo0.b();
            case 10:
                return vo0.i();
            case 11:
                return w34.a();
            case 12:
                return wc0.a();
            case 13:
                return wc0.b();
            case 14:
                return we3.h();
            case 15:
                return y61.c();
            case 16:
                return y61.b();
            case 17:
                return y61.a();
            case 18:
                return yd0.f();
            case 19:
                return yd0.m();
            case 20:
                return yd0.e();
            case 21:
                return yd0.k();
            case 22:
                return yd0.c();
            case 23:
                return yd0.b();
            case 24:
                return yd0.a();
            case 25:
                return yd0.n();
            case 26:
                return yd0.i();
            case 27:
                return yd0.h();
            case 28:
                return yd0.j();
            default:
                return yd0.d();
        }
    }
}
