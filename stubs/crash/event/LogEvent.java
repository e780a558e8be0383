// Stand-in for a crash report SDK's session event (not on Maven Central), under the name
// crash.event.LogEvent that deviceid.TddiagConfigManager.buildLogEvent builds: the values it was
// given; extra and network may be null.
package crash.event;

public final class LogEvent {
    public final Long timestamp;
    public final String type;
    public final AppData app;
    public final DeviceData device;
    public final ExtraData extra;
    public final NetworkData network;

    public LogEvent(Long timestamp, String type, AppData app, DeviceData device, ExtraData extra, NetworkData network) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.extra = extra;
        this.network = network;
    }
}
