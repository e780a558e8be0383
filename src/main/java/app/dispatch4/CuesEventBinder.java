/*
 * Holds a list of cues and either returns it through a_7, which passes it to uj1.b whatever the
 * kind, or delivers it to a listener through invoke, with kind choosing the listener type.
 */
package app.dispatch4;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;

import java.util.List;

import yads.eq_2;
import yads.qw1;
import yads.t14;
import yads.uj1;
import yads.vz2;

public final class CuesEventBinder implements vz2, eq_2, ListenerSet.Event, g8.f {
    public final int kind;
    public final List cues;

    public CuesEventBinder(List cues, int kind) {
        this.kind = kind;
        this.cues = cues;
    }

    /**
     * This form fixes kind at 4, which invoke handles in its default branch.
     */
    public CuesEventBinder(l8.a_2 entry, List cues) {
        kind = 4;
        this.cues = cues;
    }

    @Override
    public List a_7() {
        return uj1.b(cues);
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
            case 0:
                qw1.a(cues, (t14) value);
                return;
            case 2:
                Player.Listener listener5 = (Player.Listener) value;
                listener5.onCues(cues);
                return;
            case 3:
                d8.e0 listener1 = (d8.e0) value;
                listener1.onCues(cues);
                return;
            // Kind 1, kind 4 and any other unlisted value only cast the value to l8.c_2 and
            // null-check it through getClass; the cues are not delivered on this branch.
            default:
                l8.c_2 listener0 = (l8.c_2) value;
                listener0.getClass();
                return;
        }
    }
}
