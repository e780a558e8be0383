package jce;

/** A JCE field of wire type LIST: its items, each read as a field of tag 0. */
public final class ListField extends JceField {
    public final JceField[] items;

    public ListField(int tag, JceField[] items) {
        super(tag);
        this.items = items;
    }
}
