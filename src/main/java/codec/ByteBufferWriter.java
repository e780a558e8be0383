package codec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Writes fields in the JCE (Tars) wire format into a growing big-endian buffer. A field is a head
 * (tag and type) and its value; integers take the smallest type that holds them, and zero is a
 * bare ZERO_TAG head.
 */
public class ByteBufferWriter {
    public ByteBuffer buffer = ByteBuffer.allocate(128);

    /** Makes room for count more bytes. */
    public void reserve(int count) {
        if (buffer.remaining() < count) {
            ByteBuffer larger = ByteBuffer.allocate((buffer.capacity() + count) * 2);
            buffer.flip();
            larger.put(buffer);
            buffer = larger;
        }
    }

    /** The head: tag in the high nibble when it is at most 14, else 0xF0 and a second tag byte. */
    public void writeHead(byte type, int tag) {
        if (tag < 15) {
            buffer.put((byte) ((tag << 4) | type));
        } else if (tag < 256) {
            buffer.put((byte) (0xF0 | type));
            buffer.put((byte) tag);
        } else {
            throw new IllegalArgumentException("tag is too large: " + tag);
        }
    }

    public void writeLong(long value, int tag) {
        reserve(10);
        if (value == 0) {
            writeHead(WireType.ZERO_TAG, tag);
        } else if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
            writeHead(WireType.BYTE, tag);
            buffer.put((byte) value);
        } else if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
            writeHead(WireType.SHORT, tag);
            buffer.putShort((short) value);
        } else if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            writeHead(WireType.INT, tag);
            buffer.putInt((int) value);
        } else {
            writeHead(WireType.LONG, tag);
            buffer.putLong(value);
        }
    }

    public void writeDouble(double value, int tag) {
        reserve(10);
        writeHead(WireType.DOUBLE, tag);
        buffer.putDouble(value);
    }

    public void writeString(int tag, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        reserve(bytes.length + 7);
        if (bytes.length > 255) {
            writeHead(WireType.STRING4, tag);
            buffer.putInt(bytes.length);
        } else {
            writeHead(WireType.STRING1, tag);
            buffer.put((byte) bytes.length);
        }
        buffer.put(bytes);
    }

    public void writeStruct(CosUploader struct, int tag) {
        reserve(2);
        writeHead(WireType.STRUCT_BEGIN, tag);
        struct.writeTo(this);
        reserve(2);
        writeHead(WireType.STRUCT_END, 0);
    }

    public void writeList(int tag, Collection<?> list) {
        reserve(8);
        writeHead(WireType.LIST, tag);
        writeLong(list == null ? 0 : list.size(), 0);
        if (list != null) {
            for (Object element : list) {
                writeValue(element, 0);
            }
        }
    }

    public void writeMap(int tag, Map<?, ?> map) {
        reserve(8);
        writeHead(WireType.MAP, tag);
        writeLong(map == null ? 0 : map.size(), 0);
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(entry.getKey(), 0);
                writeValue(entry.getValue(), 1);
            }
        }
    }

    /** Bytes as a simple list (a SIMPLE_LIST head, a BYTE element head, the length, the bytes). */
    public void writeBytes(int tag, byte[] bytes) {
        reserve(bytes.length + 12);
        writeHead(WireType.SIMPLE_LIST, tag);
        writeHead(WireType.BYTE, 0);
        writeLong(bytes.length, 0);
        buffer.put(bytes);
    }

    /** A list or map element by its Java type. */
    private void writeValue(Object value, int tag) {
        if (value instanceof String) {
            writeString(tag, (String) value);
        } else if (value instanceof Double || value instanceof Float) {
            writeDouble(((Number) value).doubleValue(), tag);
        } else if (value instanceof Number) {
            writeLong(((Number) value).longValue(), tag);
        } else if (value instanceof Boolean) {
            writeLong((Boolean) value ? 1 : 0, tag);
        } else if (value instanceof byte[]) {
            writeBytes(tag, (byte[]) value);
        } else if (value instanceof CosUploader) {
            writeStruct((CosUploader) value, tag);
        } else if (value instanceof List) {
            writeList(tag, (List<?>) value);
        } else if (value instanceof Map) {
            writeMap(tag, (Map<?, ?>) value);
        } else {
            throw new IllegalArgumentException("write object error: unsupported type " + value);
        }
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, bytes, 0, bytes.length);
        return bytes;
    }

    /** An int field, written as the smallest integer type that holds it. */
    public void writeInt(int value, int tag) {
        writeLong(value, tag);
    }
}
