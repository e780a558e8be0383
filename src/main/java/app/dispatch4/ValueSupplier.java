/*
 * Defers one of three static nq5 reads on a stored source until invoke: kind 0 uses nq5.b, kind 1
 * uses nq5.c, and any other value uses nq5.a.
 */
package app.dispatch4;

import yads.nq5;

public final class ValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final nq5 source;

    public ValueSupplier(nq5 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return nq5.b(source);
            case 1:
                return nq5.c(source);
            default:
                return nq5.a(source);
        }
    }
}
