/*
 * Adapts a Kotlin one-argument function onto one of two static hj1 methods, forwarding the four
 * stored collaborators and the argument unchanged. Kind 0 chooses hj1.a and any other value
 * chooses hj1.b.
 */
package app.dispatch4;

import yads.fj1;
import yads.hj1;
import yads.kj1;
import yads.ty1;

public final class ChainedStageFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final hj1 first;
    public final kj1 second;
    public final fj1 third;
    public final ty1 fourth;

    public ChainedStageFunction(hj1 first, kj1 second, fj1 third, ty1 fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                fj1 third0 = third;
                ty1 fourth0 = fourth;
                return hj1.a(first, second, third0, fourth0, arg);
            // Whatever the chosen hj1 method returns is handed back to the caller without further
            // processing.
            default:
                fj1 third1 = third;
                ty1 fourth1 = fourth;
                return hj1.b(first, second, third1, fourth1, arg);
        }
    }
}
