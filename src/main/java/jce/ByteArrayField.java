package jce;

/** A JCE field of wire type SIMPLE_LIST (a byte array). */
public final class ByteArrayField extends JceField {
    public final byte[] value;

    public ByteArrayField(int tag, byte[] value) {
        super(tag);
        this.value = value;
    }
}
