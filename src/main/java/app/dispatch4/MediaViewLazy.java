/*
 * Holds an int and a boolean, so they can be supplied lazily through get or delivered to a
 * listener through invoke. get always passes both to MediaView.f, whatever the kind.
 */
package app.dispatch4;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.nativead.view.MediaView;
import io.bidmachine.utils.lazy.LazyValue;

import yads.qw1;
import yads.t14;
import yads.vz2;

public final class MediaViewLazy implements vz2, ListenerSet.Event, LazyValue {
    public final int kind;
    public final int visibility;
    public final boolean flag;

    public MediaViewLazy(int visibility, boolean flag, int kind) {
        this.kind = kind;
        this.visibility = visibility;
        this.flag = flag;
    }

    @Override
    public Object get() {
        return MediaView.f(visibility, flag);
    }

    @Override
    public void invoke(Object value) {
        // Kind 0 expects t14 and goes through qw1.a; every other kind expects a media3
        // Player.Listener and reports both values to onDeviceVolumeChanged.
        switch (kind) {
            case 0:
                boolean flag0 = flag;
                t14 listener0 = (t14) value;
                qw1.a(visibility, flag0, listener0);
                return;
            default:
                boolean flag1 = flag;
                Player.Listener listener1 = (Player.Listener) value;
                listener1.onDeviceVolumeChanged(visibility, flag1);
                return;
        }
    }
}
