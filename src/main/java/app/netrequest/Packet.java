/*
 * Immutable message record whose final fields are assigned straight from the constructor
 * arguments, with no checks and the payload array reference kept as given.
 */
package app.netrequest;

import com.dallevex.mtp.hyns.b_2;

public final class Packet {
    public final int cmdId;
    public final String cgi;
    public final byte[] payload;
    public final long timestamp;
    public final boolean reliable;
    public final b_2 endpoint;
    public final String traceId;

    /**
     * The argument order differs from the field order: the payload bytes come before the path
     * string, so callers must pass them in that sequence.
     */
    public Packet(int i, byte[] bArr, String str, long j, boolean z, b_2 endpoint, String str2) {
        this.cmdId = i;
        this.payload = bArr;
        this.cgi = str;
        this.timestamp = j;
        this.reliable = z;
        this.endpoint = endpoint;
        this.traceId = str2;
    }
}
