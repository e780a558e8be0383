package jce;

/** A JCE field of wire type MAP: keys (tag 0) and values (tag 1), pair by pair at the same index. */
public final class MapField extends JceField {
    public final JceField[] keys;
    public final JceField[] values;

    public MapField(int tag, JceField[] keys, JceField[] values) {
        super(tag);
        this.keys = keys;
        this.values = values;
    }
}
