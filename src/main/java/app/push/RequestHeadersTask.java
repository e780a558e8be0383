/*
 * Gathers the fields that describe one received command into lists local to run. The fields are
 * platform, device model, app id, OS SDK level, library version string, command id, uri and ack
 * flag, stored as key-value pairs, alongside a list of metric entries.
 */
package app.push;

import android.os.Build;

import java.util.ArrayList;

public final class RequestHeadersTask implements Runnable {
    public final BoosterConfig owner;
    public final int cmdId;
    public final long uri;
    public final int needAck;
    public final byte[] body;
    public final long msgId;

    public RequestHeadersTask(BoosterConfig owner, int cmdId, long uri, int needAck, byte[] body, int reserved, long msgId, int reservedFlags) {
        this.owner = owner;
        this.cmdId = cmdId;
        this.uri = uri;
        this.needAck = needAck;
        this.body = body;
        this.msgId = msgId;
    }

    @Override
    public final void run() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        new ArrayList();
        System.currentTimeMillis();
        // Every value is a string; numeric fields go through String.valueOf, so cmdId 35 becomes
        // "35".
        arrayList.add(new kf.KeyValuePair("platform", "adr"));
        arrayList.add(new kf.KeyValuePair("device", Build.MODEL));
        arrayList.add(new kf.KeyValuePair("appid", this.owner.appId));
        arrayList.add(new kf.KeyValuePair("osver", String.valueOf(Build.VERSION.SDK_INT)));
        arrayList.add(new kf.KeyValuePair("ns_version", "1.10.1527-16k-1"));
        arrayList.add(new kf.KeyValuePair("cmdid", String.valueOf(this.cmdId)));
        arrayList.add(new kf.KeyValuePair("uri", String.valueOf(this.uri)));
        arrayList.add(new kf.KeyValuePair("needack", String.valueOf(this.needAck)));
        byte[] body = this.body;
        if (body != null) {
            int length = body.length;
        }
        arrayList2.add(new app.network.MetricEntry());
        arrayList2.add(new app.network.MetricEntry());
        arrayList2.add(new app.network.MetricEntry());
        arrayList2.add(new app.network.MetricEntry());
        // the upper bits of the message id hold its send time as an offset from a fixed epoch
        Math.abs(System.currentTimeMillis() - ((this.msgId >> 23) + 1546272000000L));
        arrayList2.add(new app.network.MetricEntry());
        arrayList2.add(new app.network.MetricEntry());
    }
}
