/*
 * Adapts two static vj1 handlers into a Kotlin one-argument function that expects a p31. Kind 0
 * selects vj1.a and other kinds select vj1.b, and the helper's return value is passed straight
 * back.
 */
package app.dispatch4;

import yads.oy4;
import yads.p31;
import yads.vj1;

public final class ResultFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final oy4 source;

    public ResultFunction(oy4 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                p31 value0 = (p31) arg;
                return vj1.a(source, value0);
            default:
                p31 value1 = (p31) arg;
                return vj1.b(source, value1);
        }
    }
}
