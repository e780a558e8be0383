package app.async;

import mc0.a_2;

import app.ui.compose.q1_2;

/**
 * Variant 0 returns source.d(). Any other variant returns the field source.c.
 */
public final class SourceValueGetter implements a_2 {
    public final int variant;
    public final q1_2 source;

    public SourceValueGetter(q1_2 metricsBuffer, int i11) {
        this.variant = i11;
        this.source = metricsBuffer;
    }

    @Override // mc0.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.source.d();
            default:
                return this.source.c;
        }
    }
}
