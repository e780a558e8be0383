package jce;

/** A JCE field of wire type ZERO_TAG: an integer zero, written as its head alone. */
public final class ZeroField extends JceField {
    public ZeroField(int tag) {
        super(tag);
    }
}
