package jce;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * Reads fields in the JCE (Tars) wire format. Fields come in tag order; a read skips the fields
 * before the wanted tag, and an absent optional field leaves the caller's default.
 */
public class JceInputStream {
    private final ByteBuffer buffer;

    public JceInputStream(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
    }

    /** Tag and type of the head at the current position; the position moves past the head. */
    private int[] readHead() {
        int b = this.buffer.get() & 0xFF;
        int type = b & 0x0F;
        int tag = b >> 4;
        if (tag == 15) {
            tag = this.buffer.get() & 0xFF;
        }
        return new int[] {tag, type};
    }

    private int[] peekHead() {
        int position = this.buffer.position();
        int[] head = readHead();
        this.buffer.position(position);
        return head;
    }

    /** Moves to the head of tag; false when it is absent and not required, throws when it is required. */
    private boolean present(int tag, boolean required) {
        if (skipToTag(tag)) {
            return true;
        }
        if (required) {
            throw new IllegalStateException("require field not exist, tag: " + tag);
        }
        return false;
    }

    /** Moves to the head of tag; false when the data or the current struct ends before it. */
    private boolean skipToTag(int tag) {
        try {
            while (this.buffer.hasRemaining()) {
                int[] head = peekHead();
                if (head[1] == JceConstants.STRUCT_END || head[0] > tag) {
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
        this.buffer.position(this.buffer.position() + count);
    }

    private int readSize() {
        int[] head = readHead();
        return (int) readInteger(head[1]);
    }

    private long readInteger(int type) {
        switch (type) {
            case JceConstants.ZERO_TAG:
                return 0L;
            case JceConstants.BYTE:
                return this.buffer.get();
            case JceConstants.SHORT:
                return this.buffer.getShort();
            case JceConstants.INT:
                return this.buffer.getInt();
            case JceConstants.LONG:
                return this.buffer.getLong();
            default:
                throw new IllegalStateException("type mismatch, not an integer: " + type);
        }
    }

    private void skipField(int type) {
        switch (type) {
            case JceConstants.BYTE:
                skip(1);
                break;
            case JceConstants.SHORT:
                skip(2);
                break;
            case JceConstants.INT:
            case JceConstants.FLOAT:
                skip(4);
                break;
            case JceConstants.LONG:
            case JceConstants.DOUBLE:
                skip(8);
                break;
            case JceConstants.STRING1:
                skip(this.buffer.get() & 0xFF);
                break;
            case JceConstants.STRING4:
                skip(this.buffer.getInt());
                break;
            case JceConstants.MAP: {
                int size = readSize();
                for (int i = 0; i < size * 2; i++) {
                    skipField(readHead()[1]);
                }
                break;
            }
            case JceConstants.LIST: {
                int size = readSize();
                for (int i = 0; i < size; i++) {
                    skipField(readHead()[1]);
                }
                break;
            }
            case JceConstants.SIMPLE_LIST: {
                readHead();
                skip(readSize());
                break;
            }
            case JceConstants.STRUCT_BEGIN: {
                while (true) {
                    int fieldType = readHead()[1];
                    if (fieldType == JceConstants.STRUCT_END) {
                        break;
                    }
                    skipField(fieldType);
                }
                break;
            }
            case JceConstants.STRUCT_END:
            case JceConstants.ZERO_TAG:
                break;
            default:
                throw new IllegalStateException("invalid type: " + type);
        }
    }

    /** The int under tag; def when it is absent and not required. */
    public int read(int def, int tag, boolean required) {
        if (!present(tag, required)) {
            return def;
        }
        int[] head = readHead();
        return (int) readInteger(head[1]);
    }

    /** The long under tag; def when it is absent and not required. */
    public long read(long def, int tag, boolean required) {
        if (!present(tag, required)) {
            return def;
        }
        int[] head = readHead();
        return readInteger(head[1]);
    }

    /** The list of strings under tag (each element at tag 0); def when it is absent and not required. */
    public java.util.ArrayList<String> readStringList(java.util.ArrayList<String> def, int tag, boolean required) {
        if (!present(tag, required)) {
            return def;
        }
        int type = readHead()[1];
        if (type != JceConstants.LIST) {
            throw new IllegalStateException("type mismatch, not a list: " + type);
        }
        int size = readSize();
        java.util.ArrayList<String> list = new java.util.ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(readStringValue(readHead()[1]));
        }
        return list;
    }

    /** The bytes under tag (a SIMPLE_LIST of bytes); def when it is absent and not required. */
    public byte[] read(byte[] def, int tag, boolean required) {
        if (!present(tag, required)) {
            return def;
        }
        int type = readHead()[1];
        if (type != JceConstants.SIMPLE_LIST) {
            throw new IllegalStateException("type mismatch, not bytes: " + type);
        }
        readHead();
        byte[] bytes = new byte[readSize()];
        this.buffer.get(bytes);
        return bytes;
    }

    /** The list of longs under tag; def when it is absent and not required. */
    public java.util.ArrayList<Long> readLongList(java.util.ArrayList<Long> def, int tag, boolean required) {
        if (!present(tag, required)) {
            return def;
        }
        int type = readHead()[1];
        if (type != JceConstants.LIST) {
            throw new IllegalStateException("type mismatch, not a list: " + type);
        }
        int size = readSize();
        java.util.ArrayList<Long> list = new java.util.ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(readInteger(readHead()[1]));
        }
        return list;
    }
    /** The UTF-8 string under tag (STRING1 or STRING4); def when it is absent and not required. */
    public String readString(String def, int tag, boolean required) {
        if (!present(tag, required)) {
            return def;
        }
        return readStringValue(readHead()[1]);
    }

    /** The map of strings under tag (keys at tag 0, values at tag 1); def when it is absent and not required. */
    public java.util.Map<String, String> readStringMap(java.util.Map<String, String> def, int tag, boolean required) {
        if (!present(tag, required)) {
            return def;
        }
        int type = readHead()[1];
        if (type != JceConstants.MAP) {
            throw new IllegalStateException("type mismatch, not a map: " + type);
        }
        int size = readSize();
        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        for (int i = 0; i < size; i++) {
            String key = readStringValue(readHead()[1]);
            map.put(key, readStringValue(readHead()[1]));
        }
        return map;
    }

    private String readStringValue(int type) {
        int length;
        if (type == JceConstants.STRING1) {
            length = this.buffer.get() & 0xFF;
        } else if (type == JceConstants.STRING4) {
            length = this.buffer.getInt();
        } else {
            throw new IllegalStateException("type mismatch, not a string: " + type);
        }
        byte[] bytes = new byte[length];
        this.buffer.get(bytes);
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
