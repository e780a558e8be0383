/*
 * Captures a composable lambda, five arguments and a flags int, and replays them as a two-argument
 * function of a Composer and an Integer. Each invoke casts the first argument to Composer, unboxes
 * the Integer without using its value, and calls the lambda's g with the five stored arguments. It
 * returns Unit once that call is done.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.j_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableLambdaInvoker implements Function2 {
    public final ComposableLambdaImpl content;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final int flags;

    public ComposableLambdaInvoker(ComposableLambdaImpl composableLambdaImpl, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.content = composableLambdaImpl;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.arg5 = obj5;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags go through j_2.D first and then get bit 0 set, so flags 4 is passed as D(4) | 1.
        int D = j_2.D(this.flags) | 1;
        this.content.g(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, composer, D);
        return Unit.INSTANCE;
    }
}
