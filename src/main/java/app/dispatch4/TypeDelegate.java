/*
 * Implements l73 by passing every a call, with both arguments unchanged, to the wrapped t73.
 */
package app.dispatch4;

import yads.l73;
import yads.s05;
import yads.t73;
import yads.vr_2;

public final class TypeDelegate implements l73 {
    public final t73 delegate;

    public TypeDelegate(t73 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(vr_2 type, s05 parent) {
        delegate.a(type, parent);
    }
}
