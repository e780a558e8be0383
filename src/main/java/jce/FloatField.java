package jce;

/** A JCE field of wire type FLOAT. */
public final class FloatField extends JceField {
    public final float value;

    public FloatField(int tag, float value) {
        super(tag);
        this.value = value;
    }
}
