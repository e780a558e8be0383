package common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import jce.ByteArrayField;
import jce.ByteField;
import jce.DoubleField;
import jce.FloatField;
import jce.IntField;
import jce.JceConstants;
import jce.JceField;
import jce.ListField;
import jce.LongField;
import jce.MapField;
import jce.ShortField;
import jce.StringField;
import jce.StructField;
import jce.ZeroField;

/**
 * Reads JCE (Tars) data field by field, whatever its schema, so that it can be printed
 * (UnipacketProtocol's dump): each readField decodes the next field, nested lists, maps and
 * structs included, and gives null at the end of the data.
 */
public final class ConfigHolder {
    private final ByteBuffer buffer;
    /** Kind 10 (the NS HTTP queue's setup, androidx.work.impl.t_2): the ThreadHolder answers are delivered on. */
    public Object owner;
    public int kind;

    public ConfigHolder(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
    }

    public ConfigHolder(Object owner, int kind) {
        this.buffer = null;
        this.owner = owner;
        this.kind = kind;
    }

    /** The next field, or null when the data is used up (or a struct's end is reached). */
    public JceField readField() {
        if (!buffer.hasRemaining()) {
            return null;
        }
        int head = buffer.get() & 0xFF;
        int type = head & 0x0F;
        int tag = head >> 4;
        if (tag == 15) {
            tag = buffer.get() & 0xFF;
        }
        if (type == JceConstants.STRUCT_END) {
            return null;
        }
        return readValue(tag, type);
    }

    private JceField readValue(int tag, int type) {
        switch (type) {
            case JceConstants.BYTE:
                return new ByteField(tag, buffer.get());
            case JceConstants.SHORT:
                return new ShortField(tag, buffer.getShort());
            case JceConstants.INT:
                return new IntField(tag, buffer.getInt());
            case JceConstants.LONG:
                return new LongField(tag, buffer.getLong());
            case JceConstants.FLOAT:
                return new FloatField(tag, buffer.getFloat());
            case JceConstants.DOUBLE:
                return new DoubleField(tag, buffer.getDouble());
            case JceConstants.STRING1:
                return new StringField(tag, readString(buffer.get() & 0xFF));
            case JceConstants.STRING4:
                return new StringField(tag, readString(buffer.getInt()));
            case JceConstants.MAP: {
                int size = readSize();
                JceField[] keys = new JceField[size];
                JceField[] values = new JceField[size];
                for (int i = 0; i < size; i++) {
                    keys[i] = readField();
                    values[i] = readField();
                }
                return new MapField(tag, keys, values);
            }
            case JceConstants.LIST: {
                int size = readSize();
                JceField[] items = new JceField[size];
                for (int i = 0; i < size; i++) {
                    items[i] = readField();
                }
                return new ListField(tag, items);
            }
            case JceConstants.SIMPLE_LIST: {
                // A one-byte element head (type BYTE), then the length as an integer field.
                buffer.get();
                byte[] bytes = new byte[readSize()];
                buffer.get(bytes);
                return new ByteArrayField(tag, bytes);
            }
            case JceConstants.STRUCT_BEGIN: {
                java.util.ArrayList<JceField> fields = new java.util.ArrayList<>();
                for (JceField field = readField(); field != null; field = readField()) {
                    fields.add(field);
                }
                return new StructField(tag, fields.toArray(new JceField[0]));
            }
            case JceConstants.ZERO_TAG:
                return new ZeroField(tag);
            default:
                throw new IllegalStateException("invalid JCE type: " + type);
        }
    }

    /** A length: an integer field (tag 0) in whatever width it was written. */
    private int readSize() {
        JceField field = readField();
        if (field instanceof ZeroField) {
            return 0;
        }
        if (field instanceof ByteField) {
            return ((ByteField) field).value;
        }
        if (field instanceof ShortField) {
            return ((ShortField) field).value;
        }
        if (field instanceof IntField) {
            return ((IntField) field).value;
        }
        throw new IllegalStateException("JCE length is not an integer: " + field);
    }

    private String readString(int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
