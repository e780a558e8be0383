/*
 * Captures an owner, an int and two longs, so a later oe_2 callback can be reported through uh0.
 * Kind 0 routes all five values to uh0.a and any other kind routes them to uh0.b, in the same
 * argument order.
 */
package app.dispatch4;

import yads.me_2;
import yads.oe_2;
import yads.uh0;
import yads.vz2;

public final class RangeEventBinder implements vz2 {
    public final int kind;
    public final me_2 owner;
    public final int index;
    public final long startMs;
    public final long endMs;

    public RangeEventBinder(me_2 owner, int index, long startMs, long endMs, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0:
                long endMs0 = endMs;
                // value must be an oe_2; any other type throws ClassCastException before uh0 is
                // called.
                oe_2 callback0 = (oe_2) value;
                uh0.a(owner, index, startMs, endMs0, callback0);
                return;
            default:
                long endMs1 = endMs;
                oe_2 callback1 = (oe_2) value;
                uh0.b(owner, index, startMs, endMs1, callback1);
                return;
        }
    }
}
