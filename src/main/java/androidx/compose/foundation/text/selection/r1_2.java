/*
 * Holds two bodies that share one Density and one MutableState, chosen by a kind code. Kind 0
 * turns a callback into a magnifier modifier and wires in a kind-1 instance as its size listener.
 * Any other kind converts a reported size to pixels and stores the packed pair in the state.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.MagnifierElement;
import androidx.compose.foundation.PlatformMagnifierFactory;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

public final class r1_2 implements kotlin.jvm.functions.Function1 {
    public final int b;
    public final Density c;
    public final MutableState d;

    public r1_2(Density density, MutableState mutableState, int kind) {
        this.b = kind;
        this.c = density;
        this.d = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.b) {
            case 0:
                kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) value;
                Modifier.Companion companion = Modifier.Companion_2;
                t1_2 magnifierCenter = new t1_2(actionCallback, 0);
                r1_2 sizeChanged = new r1_2(this.c, this.d, 1);
                PlatformMagnifierFactory.Companion companion2 = PlatformMagnifierFactory.Companion;
                companion2.getClass();
                PlatformMagnifierFactory platformMagnifierFactory = q.h1_2.a();
                // When q.x0_2.a() is false, no magnifier element is built and the plain Modifier
                // companion is returned.
                if (q.x0_2.a()) {
                    // The factory is fetched again if the first lookup gave null.
                    if (platformMagnifierFactory == null) {
                        platformMagnifierFactory = q.h1_2.a();
                    }
                    PlatformMagnifierFactory platformMagnifierFactory2 = platformMagnifierFactory;
                    MagnifierElement magnifierElement = new MagnifierElement(magnifierCenter, sizeChanged, platformMagnifierFactory2);
                    companion.getClass();
                    return magnifierElement;
                }
                return companion;
            default:
                l3.i_2 size = (l3.i_2) value;
                float width = l3.i_2.b(size.a);
                Density density = this.c;
                // width in the high 32 bits, height in the low 32 bits
                long packed = (long) density.roundToPx_0680j_4(width) << 32 | density.roundToPx_0680j_4(l3.i_2.a(size.a)) & 4294967295L;
                this.d.setValue(new l3.o_2(packed));
                return kotlin.Unit.INSTANCE;
        }
    }
}
