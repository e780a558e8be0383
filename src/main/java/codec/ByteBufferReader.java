package codec;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads fields in the JCE (Tars) wire format. Fields come in tag order; a read skips the fields
 * before the wanted tag, and an absent field gives the caller's default (null for objects).
 * Containers and structures are read after a template: a list holding one element of the element
 * type, a map holding one entry of the key and value types, a structure instance of its class.
 */
public class ByteBufferReader {
    private ByteBuffer buffer = ByteBuffer.wrap(new byte[0]);

    public void wrap(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    /** Tag and type of the head at the current position; the position moves past the head. */
    private int[] readHead() {
        int first = buffer.get() & 0xFF;
        int tag = first >> 4;
        if (tag == 15) {
            tag = buffer.get() & 0xFF;
        }
        return new int[] {tag, first & 0x0F};
    }

    private int[] peekHead() {
        int position = buffer.position();
        int[] head = readHead();
        buffer.position(position);
        return head;
    }

    /** Moves to the head of tag; false when the data or the current structure ends before it. */
    private boolean skipToTag(int tag) {
        try {
            while (buffer.hasRemaining()) {
                int[] head = peekHead();
                if (head[1] == WireType.STRUCT_END || head[0] > tag) {
                    return false;
                }
                if (head[0] == tag) {
                    return true;
                }
                readHead();
                skipField(head[1]);
            }
        } catch (BufferUnderflowException e) {
            return false;
        }
        return false;
    }

    private void skip(int count) {
        buffer.position(buffer.position() + count);
    }

    private long readInteger(int type) {
        switch (type) {
            case WireType.ZERO_TAG:
                return 0L;
            case WireType.BYTE:
                return buffer.get();
            case WireType.SHORT:
                return buffer.getShort();
            case WireType.INT:
                return buffer.getInt();
            case WireType.LONG:
                return buffer.getLong();
            default:
                throw new IllegalStateException("type mismatch, not an integer: " + type);
        }
    }

    private int readSize() {
        int size = (int) readInteger(readHead()[1]);
        if (size < 0) {
            throw new IllegalStateException("size invalid: " + size);
        }
        return size;
    }

    private void skipField(int type) {
        switch (type) {
            case WireType.BYTE:
                skip(1);
                break;
            case WireType.SHORT:
                skip(2);
                break;
            case WireType.INT:
            case WireType.FLOAT:
                skip(4);
                break;
            case WireType.LONG:
            case WireType.DOUBLE:
                skip(8);
                break;
            case WireType.STRING1:
                skip(buffer.get() & 0xFF);
                break;
            case WireType.STRING4:
                skip(buffer.getInt());
                break;
            case WireType.MAP: {
                int size = readSize();
                for (int i = 0; i < size * 2; i++) {
                    skipField(readHead()[1]);
                }
                break;
            }
            case WireType.LIST: {
                int size = readSize();
                for (int i = 0; i < size; i++) {
                    skipField(readHead()[1]);
                }
                break;
            }
            case WireType.SIMPLE_LIST:
                readHead();
                skip(readSize());
                break;
            case WireType.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            case WireType.STRUCT_END:
            case WireType.ZERO_TAG:
                break;
            default:
                throw new IllegalStateException("invalid type: " + type);
        }
    }

    private void skipToStructEnd() {
        while (true) {
            int type = readHead()[1];
            if (type == WireType.STRUCT_END) {
                return;
            }
            skipField(type);
        }
    }

    public long readLong(long defaultValue, int tag) {
        return skipToTag(tag) ? readInteger(readHead()[1]) : defaultValue;
    }

    public double readDouble(double defaultValue, int tag) {
        if (!skipToTag(tag)) {
            return defaultValue;
        }
        int type = readHead()[1];
        if (type == WireType.DOUBLE) {
            return buffer.getDouble();
        }
        if (type == WireType.FLOAT) {
            return buffer.getFloat();
        }
        return readInteger(type);
    }

    /** The string under tag, or null when it is absent. */
    public String readString(int tag) {
        if (!skipToTag(tag)) {
            return null;
        }
        return readStringValue(readHead()[1]);
    }

    private String readStringValue(int type) {
        int length;
        if (type == WireType.STRING1) {
            length = buffer.get() & 0xFF;
        } else if (type == WireType.STRING4) {
            length = buffer.getInt();
        } else {
            throw new IllegalStateException("type mismatch, not a string: " + type);
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The bytes of the simple list under tag, or null when it is absent. */
    public byte[] readBytes(int tag) {
        if (!skipToTag(tag)) {
            return null;
        }
        int type = readHead()[1];
        if (type != WireType.SIMPLE_LIST) {
            throw new IllegalStateException("type mismatch, not a simple list: " + type);
        }
        readHead();
        byte[] bytes = new byte[readSize()];
        buffer.get(bytes);
        return bytes;
    }

    /** A new structure of template's class read from tag, or null when it is absent. */
    public CosUploader readStruct(CosUploader template, int tag) {
        if (!skipToTag(tag)) {
            return null;
        }
        int type = readHead()[1];
        if (type != WireType.STRUCT_BEGIN) {
            throw new IllegalStateException("type mismatch, not a struct: " + type);
        }
        return readStructBody(template);
    }

    private CosUploader readStructBody(CosUploader template) {
        CosUploader struct;
        try {
            struct = template.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + template.getClass().getName(), e);
        }
        struct.readFrom(this);
        skipToStructEnd();
        return struct;
    }

    /** The list or map under tag, read after template's element types, or null when absent. */
    public Object readContainer(int tag, Object template) {
        if (!skipToTag(tag)) {
            return null;
        }
        return readValue(template, readHead()[1]);
    }

    private Object readValue(Object template, int type) {
        if (template instanceof byte[]) {
            // Bytes are a simple list: its head, then the size and the raw bytes (as readBytes).
            if (type != WireType.SIMPLE_LIST) {
                throw new IllegalStateException("type mismatch, not a simple list: " + type);
            }
            readHead();
            byte[] bytes = new byte[readSize()];
            buffer.get(bytes);
            return bytes;
        }
        if (template instanceof String) {
            return readStringValue(type);
        }
        if (template instanceof Double || template instanceof Float) {
            double value;
            if (type == WireType.DOUBLE) {
                value = buffer.getDouble();
            } else {
                value = type == WireType.FLOAT ? (double) buffer.getFloat() : (double) readInteger(type);
            }
            return template instanceof Float ? (Object) (float) value : (Object) value;
        }
        if (template instanceof Long) {
            return readInteger(type);
        }
        if (template instanceof Integer) {
            return (int) readInteger(type);
        }
        if (template instanceof Short) {
            return (short) readInteger(type);
        }
        if (template instanceof Byte) {
            return (byte) readInteger(type);
        }
        if (template instanceof Boolean) {
            return readInteger(type) != 0;
        }
        if (template instanceof CosUploader) {
            if (type != WireType.STRUCT_BEGIN) {
                throw new IllegalStateException("type mismatch, not a struct: " + type);
            }
            return readStructBody((CosUploader) template);
        }
        if (template instanceof List) {
            if (type != WireType.LIST) {
                throw new IllegalStateException("type mismatch, not a list: " + type);
            }
            Object elementTemplate = ((List<?>) template).get(0);
            int size = readSize();
            List<Object> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(readValue(elementTemplate, readHead()[1]));
            }
            return list;
        }
        if (template instanceof Map) {
            if (type != WireType.MAP) {
                throw new IllegalStateException("type mismatch, not a map: " + type);
            }
            Map.Entry<?, ?> entryTemplate = ((Map<?, ?>) template).entrySet().iterator().next();
            int size = readSize();
            Map<Object, Object> map = new HashMap<>();
            for (int i = 0; i < size; i++) {
                Object key = readValue(entryTemplate.getKey(), readHead()[1]);
                Object value = readValue(entryTemplate.getValue(), readHead()[1]);
                map.put(key, value);
            }
            return map;
        }
        throw new IllegalStateException("read object error: unsupported type " + template);
    }

    /**
     * The int under tag, or defaultValue when it is absent; an absent field that is required throws
     * (the form the feedback notify structs read with).
     */
    public int readInt(int defaultValue, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                throw new IllegalStateException("require field not exist, tag: " + tag);
            }
            return defaultValue;
        }
        return (int) readInteger(readHead()[1]);
    }

    /** The string under tag, or null when it is absent; an absent field that is required throws. */
    public String readString(int tag, boolean required) {
        String value = readString(tag);
        if (value == null && required) {
            throw new IllegalStateException("require field not exist, tag: " + tag);
        }
        return value;
    }
    private void requireTag(int tag) {
        throw new IllegalStateException("require field not exist, tag: " + tag);
    }

    /** The byte under tag, or defaultValue when it is absent; an absent required field throws. */
    public byte readByte(byte defaultValue, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                requireTag(tag);
            }
            return defaultValue;
        }
        return (byte) readInteger(readHead()[1]);
    }

    /** The long under tag, or defaultValue when it is absent; an absent required field throws. */
    public long readLong(long defaultValue, int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                requireTag(tag);
            }
            return defaultValue;
        }
        return readInteger(readHead()[1]);
    }

    /** The bytes under tag, or null when they are absent; an absent required field throws. */
    public byte[] readBytes(int tag, boolean required) {
        byte[] value = readBytes(tag);
        if (value == null && required) {
            requireTag(tag);
        }
        return value;
    }

    /**
     * The map under tag, read after template's one entry (its key and value types), or null when
     * it is absent; an absent required field throws.
     */
    public Map readMap(Map template, int tag, boolean required) {
        Object value = readContainer(tag, template);
        if (value == null && required) {
            requireTag(tag);
        }
        return (Map) value;
    }
}
