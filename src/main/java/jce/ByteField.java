package jce;

/** A JCE field of wire type BYTE (an integer that fits in one byte). */
public final class ByteField extends JceField {
    public final byte value;

    public ByteField(int tag, byte value) {
        super(tag);
        this.value = value;
    }
}
