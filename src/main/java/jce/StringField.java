package jce;

/** A JCE field of wire type STRING1 or STRING4. */
public final class StringField extends JceField {
    public final String value;

    public StringField(int tag, String value) {
        super(tag);
        this.value = value;
    }
}
