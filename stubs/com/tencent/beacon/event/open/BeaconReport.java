// Stand-in: the Beacon event-report SDK's entry (com.tencent.beacon, not served). The analytics
// service is not rebuilt: start/settings are kept, report() accepts the event and sends nothing.
package com.tencent.beacon.event.open;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class BeaconReport {
    private static final BeaconReport instance = new BeaconReport();
    private final AtomicLong nextEventId = new AtomicLong();

    public volatile String channelId;
    public volatile String appVersion;
    public volatile String appKey;
    public volatile BeaconConfig config;
    public volatile boolean logAble;
    public volatile boolean started;
    public volatile String alsara;
    public volatile String alsara36;

    private BeaconReport() {
    }

    public static BeaconReport getInstance() {
        return instance;
    }

    public void setChannelID(String channelId) {
        this.channelId = channelId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setLogAble(boolean logAble) {
        this.logAble = logAble;
    }

    public void setAlsara(String alsara, String alsara36) {
        this.alsara = alsara;
        this.alsara36 = alsara36;
    }

    public void start(Context context, String appKey, BeaconConfig config) {
        this.appKey = appKey;
        this.config = config;
        started = context != null;
    }

    /** Error code 0 with a new event id once started; 101 (not started) before. */
    public EventResult report(BeaconEvent event) {
        if (!started) {
            return new EventResult(101, 0L, "beacon not started");
        }
        return new EventResult(0, nextEventId.incrementAndGet(), "");
    }
}
