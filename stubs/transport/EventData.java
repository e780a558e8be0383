// Stand-in for Google's datatransport runtime event (EventInternal; not on Maven Central), under the
// name transport.EventData that deviceid.TddiagConfigManager.buildEventData builds: the values it
// was given, code optional.
package transport;

import java.util.HashMap;

public final class EventData {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap autoMetadata;

    public EventData(String transportName, Integer code, EncodedPayload encodedPayload, Long eventMillis,
            Long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }
}
