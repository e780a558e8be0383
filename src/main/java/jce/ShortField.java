package jce;

/** A JCE field of wire type SHORT (an integer that fits in two bytes). */
public final class ShortField extends JceField {
    public final short value;

    public ShortField(int tag, short value) {
        super(tag);
        this.value = value;
    }
}
