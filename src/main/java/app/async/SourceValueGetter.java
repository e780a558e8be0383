/*
 * Reads a value from a q1_2 each time it is invoked: variant 0 returns the result of calling d(),
 * and any other variant returns the field c as it is at call time.
 */
package app.async;

import kotlin.jvm.functions.Function0;

import app.ui.compose.q1_2;

public final class SourceValueGetter implements Function0 {
    public final int variant;
    public final q1_2 source;

    public SourceValueGetter(q1_2 metricsBuffer, int i11) {
        this.variant = i11;
        this.source = metricsBuffer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.source.d();
            default:
                return this.source.c;
        }
    }
}
