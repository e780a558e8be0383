/*
 * Function2 that renders PlayerComposablesKt.Indicator from the stored modifier, flag, duration
 * and float, then returns Unit. paramId takes the kind argument, but both switch branches make the
 * same call, so kind does not change the output.
 */
package app.compose;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import compose.layout.Modifier2;

public final class DurationComposable implements Function2 {

    public final int paramId;
    public final Modifier2 modifier;
    public final boolean flag;
    public final long durationMillis;
    public final float paramD;


    public DurationComposable(Modifier2 modifier2, boolean z, long j, float f2, int i, int kind) {
        this.paramId = kind;
        this.modifier = modifier2;
        this.flag = z;
        this.durationMillis = j;
        this.paramD = f2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.paramId) {
            case 0:
                androidx.compose.runtime.u uVar = (androidx.compose.runtime.u) obj;
                ((Integer) obj2).getClass();
                // Unlike ComposableInvoker, no flag field is used: k.J always receives 1, and the
                // second invoke argument is only type-checked.
                PlayerComposablesKt.Indicator(this.modifier, this.flag, this.durationMillis, this.paramD, uVar, androidx.compose.runtime.k.J(1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.u uVar2 = (androidx.compose.runtime.u) obj;
                ((Integer) obj2).getClass();
                PlayerComposablesKt.Indicator(this.modifier, this.flag, this.durationMillis, this.paramD, uVar2, androidx.compose.runtime.k.J(1));
                return Unit.INSTANCE;
        }
    }
}
