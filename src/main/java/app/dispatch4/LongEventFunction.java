/*
 * Adapts two static a15 handlers to a Kotlin function of a Long: kind 0 uses a15.a and any other
 * kind uses a15.b.
 */
package app.dispatch4;

import yads.a15;

public final class LongEventFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final a15 source;

    public LongEventFunction(a15 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind0 = kind;
        // A null arg passes this cast but throws NullPointerException when it is unboxed in either
        // branch.
        Long value = (Long) arg;
        switch (kind0) {
            case 0:
                long value0 = value;
                return a15.a(source, value0);
            default:
                long value1 = value;
                return a15.b(source, value1);
        }
    }
}
