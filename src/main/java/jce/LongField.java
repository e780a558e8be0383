package jce;

/** A JCE field of wire type LONG. */
public final class LongField extends JceField {
    public final long value;

    public LongField(int tag, long value) {
        super(tag);
        this.value = value;
    }
}
