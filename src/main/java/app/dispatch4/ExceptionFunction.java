/*
 * Turns a Kotlin two-argument callback into a one-argument function. Kinds 0 to 2 pass the
 * callback and an Exception to one of three y61 helpers and return their result. The default kind
 * reads two fields of a v1.h, calls the callback directly and returns Unit.
 */
package app.dispatch4;

import androidx.compose.runtime.t2_2;

import yads.y61;

import kotlin.Unit;

public final class ExceptionFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function2 callback;

    public ExceptionFunction(int kind, kotlin.jvm.functions.Function2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                Exception e0 = (Exception) arg;
                return y61.a(callback, e0);
            case 1:
                Exception e1 = (Exception) arg;
                return y61.b(callback, e1);
            case 2:
                Exception e2 = (Exception) arg;
                return y61.c(callback, e2);
            default:
                // Passes the current value and the converted second field to the callback.
                v1.i1_2 spec = v1.c_2.j;
                // arg must be a v1.h whose e field is a t2_2; any other shape throws
                // ClassCastException before the callback runs.
                v1.h animation_state = (v1.h) arg;
                Object value = ((t2_2) animation_state.e).getValue();
                Object object = spec.b.invoke(animation_state.f);
                callback.invoke(value, object);
                return Unit.INSTANCE;
        }
    }
}
