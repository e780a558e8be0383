package request;

import java.util.HashMap;
import java.util.Map;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;

/**
 * The request envelope of the JCE (Tars) "unipacket" protocol that the monitor server speaks:
 * version, packet and message type, request id, servant and function name, the encoded arguments,
 * timeout, context and status, under tags 1 to 10.
 */
public final class RequestPacket extends CosUploader {
    private static final HashMap<String, String> MAP_TEMPLATE = new HashMap<>();

    static {
        MAP_TEMPLATE.put("", "");
    }

    public short version;
    public byte packetType;
    public int messageType;
    public int requestId;
    public String servantName;
    public String funcName;
    public byte[] buffer;
    public int timeout;
    public Map<String, String> context = new HashMap<>();
    public Map<String, String> status = new HashMap<>();

    @Override
    public void writeTo(ByteBufferWriter writer) {
        writer.writeLong(version, 1);
        writer.writeLong(packetType, 2);
        writer.writeLong(messageType, 3);
        writer.writeLong(requestId, 4);
        writer.writeString(5, servantName == null ? "" : servantName);
        writer.writeString(6, funcName == null ? "" : funcName);
        writer.writeBytes(7, buffer == null ? new byte[0] : buffer);
        writer.writeLong(timeout, 8);
        writer.writeMap(9, context);
        writer.writeMap(10, status);
    }

    @Override
    public void readFrom(ByteBufferReader reader) {
        version = (short) reader.readLong(0, 1);
        packetType = (byte) reader.readLong(0, 2);
        messageType = (int) reader.readLong(0, 3);
        requestId = (int) reader.readLong(0, 4);
        servantName = reader.readString(5);
        funcName = reader.readString(6);
        buffer = reader.readBytes(7);
        timeout = (int) reader.readLong(0, 8);
        Map<String, String> readContext = (Map<String, String>) reader.readContainer(9, MAP_TEMPLATE);
        context = readContext != null ? readContext : new HashMap<>();
        Map<String, String> readStatus = (Map<String, String>) reader.readContainer(10, MAP_TEMPLATE);
        status = readStatus != null ? readStatus : new HashMap<>();
    }
}
