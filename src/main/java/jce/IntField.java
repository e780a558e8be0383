package jce;

/** A JCE field of wire type INT (an integer that fits in four bytes). */
public final class IntField extends JceField {
    public final int value;

    public IntField(int tag, int value) {
        super(tag);
        this.value = value;
    }
}
