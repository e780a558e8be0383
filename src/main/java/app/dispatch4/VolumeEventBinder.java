/*
 * Holds an event-time object and a float, so the float can be reported to a listener later. Kind 0
 * treats the stored object as me_2 and the value as oe_2 for uh0.a. Any other kind treats them as
 * a media3 AnalyticsListener.EventTime and an AnalyticsListener for DefaultAnalyticsCollector.S.
 */
package app.dispatch4;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import yads.me_2;
import yads.oe_2;
import yads.uh0;
import yads.vz2;

public final class VolumeEventBinder implements vz2, ListenerSet.Event {
    public final int kind;
    public final Object eventTime;
    public final float volume;

    public VolumeEventBinder(Object eventTime, float volume, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.volume = volume;
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0:
                uh0.a((me_2) eventTime, volume, (oe_2) value);
                return;
            default:
                DefaultAnalyticsCollector.S((AnalyticsListener.EventTime) eventTime, volume, (AnalyticsListener) value);
                return;
        }
    }
}
