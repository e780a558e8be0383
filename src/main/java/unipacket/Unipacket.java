package unipacket;

import androidx.appcompat.widget.p3_2;

import codec.ByteBufferReader;
import codec.CosUploader;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import request.RequestPacket;

/**
 * A packet of the JCE (Tars) "unipacket" protocol: the envelope names servant and function, its
 * buffer holds the arguments as a map of name to encoded value. Encoding is the program's unipacket
 * request (androidx.appcompat.widget.p3_2 kind 0: a 4-byte length, then the envelope); decode reads
 * an answer in the same form.
 */
public final class Unipacket {
    private static final Map<String, byte[]> BUFFER_TEMPLATE = Collections.singletonMap("", new byte[0]);

    private final p3_2 request;
    /** The envelope (servant, function, request id, status). */
    public final RequestPacket envelope;
    private final Map<String, byte[]> values;

    /** A request to servantName's funcName, with no arguments yet. */
    public Unipacket(String servantName, String funcName) {
        this.request = new p3_2(0);
        this.envelope = (RequestPacket) request.h;
        this.envelope.servantName = servantName;
        this.envelope.funcName = funcName;
        this.values = null;
    }

    private Unipacket(RequestPacket envelope, Map<String, byte[]> values) {
        this.request = null;
        this.envelope = envelope;
        this.values = values;
    }

    /** Puts the argument name (a structure, a string or a number). */
    public void put(String name, Object value) {
        request.m(name, value);
    }

    /** The encoded request. */
    public byte[] encode() {
        return request.j();
    }

    /** An encoded answer (4-byte length, envelope) read back. */
    public static Unipacket decode(byte[] data) {
        ByteBufferReader reader = new ByteBufferReader();
        reader.wrap(Arrays.copyOfRange(data, 4, data.length));
        RequestPacket envelope = new RequestPacket();
        envelope.readFrom(reader);
        Map<String, byte[]> values = new HashMap<>();
        if (envelope.buffer != null && envelope.buffer.length > 0) {
            ByteBufferReader bufferReader = new ByteBufferReader();
            bufferReader.wrap(envelope.buffer);
            @SuppressWarnings("unchecked")
            Map<String, byte[]> read = (Map<String, byte[]>) bufferReader.readContainer(0, BUFFER_TEMPLATE);
            if (read != null) {
                values.putAll(read);
            }
        }
        return new Unipacket(envelope, values);
    }

    /** The structure of template's class read from the answer's value name, or null when absent. */
    public CosUploader get(String name, CosUploader template) {
        byte[] value = values == null ? null : values.get(name);
        if (value == null) {
            return null;
        }
        ByteBufferReader reader = new ByteBufferReader();
        reader.wrap(value);
        return reader.readStruct(template, 0);
    }
}
