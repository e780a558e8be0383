package lorvavel.transport;

import com.dallevex.mtp.hyns.LinkType;

/**
 * Holds one immutable pushed message. The payload array is stored as given and is not copied, so a
 * caller who changes it afterwards changes this message too.
 */
public final class PushMessage {
    public final int cmdId;
    public final byte[] payload;
    public final String cgi;
    public final long timestamp;
    public final boolean encrypted;
    public final LinkType request;
    public final String traceId;

    public PushMessage(int cmdId, byte[] payload, String cgi, long timestamp, boolean encrypted, LinkType request, String traceId) {
        this.cmdId = cmdId;
        this.payload = payload;
        this.cgi = cgi;
        this.timestamp = timestamp;
        this.encrypted = encrypted;
        this.request = request;
        this.traceId = traceId;
    }
}
