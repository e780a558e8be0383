package jce;

/**
 * One decoded field of JCE (Tars) data, as the field reader (common.ConfigHolder) yields it: its tag
 * and, in the subclass for its wire type, its value.
 */
public abstract class JceField {
    public final int tag;

    protected JceField(int tag) {
        this.tag = tag;
    }
}
