/*
 * Binds an owner and a String, so a later oe_2 callback can be reported through uh0. Kind 0
 * selects uh0.b and any other kind selects uh0.a. name is passed through unchanged, with no null
 * check.
 */
package app.dispatch4;

import yads.me_2;
import yads.oe_2;
import yads.uh0;
import yads.vz2;

public final class StringEventBinder implements vz2 {
    public final int kind;
    public final me_2 owner;
    public final String name;

    public StringEventBinder(me_2 owner, String name, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0:
                String name0 = name;
                oe_2 callback0 = (oe_2) value;
                uh0.b(owner, name0, callback0);
                return;
            default:
                String name1 = name;
                oe_2 callback1 = (oe_2) value;
                uh0.a(owner, name1, callback1);
                return;
        }
    }
}
