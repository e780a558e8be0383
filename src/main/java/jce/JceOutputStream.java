package jce;

import java.io.ByteArrayOutputStream;

/**
 * Writes fields in the JCE (Tars) wire format. A field is a head (tag and type) followed by its
 * value; integers take the smallest type that holds them, and zero is a bare ZERO_TAG head.
 */
public class JceOutputStream {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream(128);

    /** The head: tag in the high nibble when it is at most 14, else 0xF0 and a second tag byte. */
    void writeHead(byte type, int tag) {
        if (tag < 15) {
            this.buffer.write((tag << 4) | type);
        } else if (tag < 256) {
            this.buffer.write(0xF0 | type);
            this.buffer.write(tag);
        } else {
            throw new IllegalArgumentException("tag is too large: " + tag);
        }
    }

    private void writeBytesBigEndian(long value, int count) {
        for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
            this.buffer.write((int) (value >>> shift) & 0xFF);
        }
    }

    public void write(int value, int tag) {
        if (value == 0) {
            writeHead(JceConstants.ZERO_TAG, tag);
        } else if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
            writeHead(JceConstants.BYTE, tag);
            writeBytesBigEndian(value, 1);
        } else if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
            writeHead(JceConstants.SHORT, tag);
            writeBytesBigEndian(value, 2);
        } else {
            writeHead(JceConstants.INT, tag);
            writeBytesBigEndian(value, 4);
        }
    }

    /** A long; one that fits in an int takes the int forms. */
    public void write(long value, int tag) {
        if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            write((int) value, tag);
        } else {
            writeHead(JceConstants.LONG, tag);
            writeBytesBigEndian(value, 8);
        }
    }

    /** A list of longs: a LIST head, the size at tag 0, then each element at tag 0 (null as 0). */
    public void write(java.util.Collection<Long> values, int tag) {
        writeHead(JceConstants.LIST, tag);
        write(values.size(), 0);
        for (Long value : values) {
            write(value == null ? 0L : value, 0);
        }
    }

    /** A list of strings: a LIST head, the size at tag 0, then each element at tag 0 (null as ""). */
    public void writeStringList(java.util.Collection<String> values, int tag) {
        writeHead(JceConstants.LIST, tag);
        write(values.size(), 0);
        for (String value : values) {
            write(value == null ? "" : value, 0);
        }
    }

    /** Bytes: a SIMPLE_LIST head, a BYTE head at tag 0, the size at tag 0, then the bytes. */
    public void write(byte[] value, int tag) {
        writeHead(JceConstants.SIMPLE_LIST, tag);
        writeHead(JceConstants.BYTE, 0);
        write(value.length, 0);
        this.buffer.write(value, 0, value.length);
    }

    /** A string in UTF-8: STRING1 with a one-byte length up to 255 bytes, else STRING4 with four. */
    public void write(String value, int tag) {
        byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        if (bytes.length > 255) {
            writeHead(JceConstants.STRING4, tag);
            writeBytesBigEndian(bytes.length, 4);
        } else {
            writeHead(JceConstants.STRING1, tag);
            this.buffer.write(bytes.length);
        }
        this.buffer.write(bytes, 0, bytes.length);
    }

    /** A map of strings: a MAP head, the size at tag 0, then each key at tag 0 and value at tag 1 (null as ""). */
    public void write(java.util.Map<String, String> map, int tag) {
        writeHead(JceConstants.MAP, tag);
        write(map.size(), 0);
        for (java.util.Map.Entry<String, String> entry : map.entrySet()) {
            write(entry.getKey() == null ? "" : entry.getKey(), 0);
            write(entry.getValue() == null ? "" : entry.getValue(), 1);
        }
    }

    public byte[] toByteArray() {
        return this.buffer.toByteArray();
    }
}
