/*
 * A plain mutable holder with no behavior: two byte arrays, a long timestamp and a DataInfo.
 */
package app.payload;

import com.dallevex.statistics.jce.DataInfo;

public final class PacketData {
    public byte[] payload;

    public long timestamp;

    public byte[] data;

    public DataInfo info;
}
