/*
 * Binds an owner and an int index, so a later callback value can be reported through uh0. invoke
 * casts the value to oe_2 and passes owner, index and value to uh0.c for kind 0, to uh0.a for kind
 * 1, and to uh0.b otherwise.
 */
package app.dispatch4;

import yads.me_2;
import yads.oe_2;
import yads.uh0;
import yads.vz2;

public final class IndexedEventBinder implements vz2 {
    public final int kind;
    public final me_2 owner;
    public final int index;

    public IndexedEventBinder(me_2 owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0:
                int index0 = index;
                oe_2 callback0 = (oe_2) value;
                uh0.c(owner, index0, callback0);
                return;
            case 1:
                int index1 = index;
                oe_2 callback1 = (oe_2) value;
                uh0.a(owner, index1, callback1);
                return;
            default:
                int index2 = index;
                oe_2 callback2 = (oe_2) value;
                uh0.b(owner, index2, callback2);
                return;
        }
    }
}
