/*
 * Defers one of three static td2 reads on a stored source until invoke: kind 0 uses td2.a, kind 1
 * uses td2.b, and every other value uses td2.c.
 */
package app.dispatch4;

import yads.td2;

public final class SuppliedValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final td2 source;

    public SuppliedValueSupplier(td2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return td2.a(source);
            case 1:
                return td2.b(source);
            default:
                return td2.c(source);
        }
    }
}
