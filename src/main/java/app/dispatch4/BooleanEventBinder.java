/*
 * Carries one boolean and a kind number into several callback interfaces, so a lazy value or a
 * listener notification can be built now and run later. get hands enabled to one of two BidMachine
 * static methods. invoke casts its argument to the listener type that the kind implies and reports
 * enabled to it.
 */
package app.dispatch4;

import io.bidmachine.BidMachine;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;

import yads.qw1;
import yads.t14;
import yads.vz2;

public final class BooleanEventBinder implements vz2, LazyValue, ListenerSet.Event, g8.f {
    public final int kind;
    public final boolean enabled;

    public BooleanEventBinder(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public Object get() {
        // Kind 1 uses BidMachine.e; every other kind, including the kinds used by invoke, uses
        // BidMachine.p.
        switch (kind) {
            case 1:
                return BidMachine.e(enabled);
            default:
                return BidMachine.p(enabled);
        }
    }

    @Override
    public void invoke(Object value) {
        // Kind 0 expects t14, kinds 3 to 5 expect a media3 Player.Listener, and kind 6 and the
        // default expect d8.e0; a value of another type throws ClassCastException. Kind 2 and any
        // unlisted kind take the default branch.
        switch (kind) {
            case 0:
                boolean enabled1 = enabled;
                t14 listener0 = (t14) value;
                qw1.a(enabled1, listener0);
                return;
            case 3:
                boolean enabled2 = enabled;
                Player.Listener listener2 = (Player.Listener) value;
                listener2.onShuffleModeEnabledChanged(enabled2);
                return;
            case 4:
                boolean enabled3 = enabled;
                Player.Listener listener3 = (Player.Listener) value;
                listener3.onSkipSilenceEnabledChanged(enabled3);
                return;
            case 5:
                boolean enabled4 = enabled;
                Player.Listener listener4 = (Player.Listener) value;
                listener4.onSkipSilenceEnabledChanged(enabled4);
                return;
            case 6:
                boolean enabled5 = enabled;
                d8.e0 listener5 = (d8.e0) value;
                listener5.onShuffleModeEnabledChanged(enabled5);
                return;
            default:
                boolean enabled6 = enabled;
                d8.e0 listener6 = (d8.e0) value;
                listener6.onSkipSilenceEnabledChanged(enabled6);
                return;
        }
    }
}
