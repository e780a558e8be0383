package jce;

/** A JCE field of wire type DOUBLE. */
public final class DoubleField extends JceField {
    public final double value;

    public DoubleField(int tag, double value) {
        super(tag);
        this.value = value;
    }
}
