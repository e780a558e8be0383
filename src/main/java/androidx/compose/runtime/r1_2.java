package androidx.compose.runtime;

import kotlin.Unit;
import flows.SharedState;
import kotlin.jvm.functions.Function0;

public final class r1_2 implements Function0 {
    public final int b;
    public final Recomposer c;

    public r1_2(Recomposer recomposer, int i) {
        this.b = i;
        this.c = recomposer;
    }

    @Override
    public final Object invoke() {
        // The two branches are identical: both call O on the recomposer and return Unit. The index
        // only tells call sites apart.
        switch (this.b) {
            case 0:
                SharedState state = Recomposer.B;
                this.c.O();
                return Unit.INSTANCE;
            default:
                SharedState state2 = Recomposer.B;
                this.c.O();
                return Unit.INSTANCE;
        }
    }
}
