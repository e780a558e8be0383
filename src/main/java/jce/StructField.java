package jce;

/** A JCE field of wire type STRUCT_BEGIN: the struct's fields, up to its STRUCT_END. */
public final class StructField extends JceField {
    public final JceField[] fields;

    public StructField(int tag, JceField[] fields) {
        super(tag);
        this.fields = fields;
    }
}
