package app.encoding.proto;

/** A {@link ProtoField} with a given tag. */
public final class ProtoFieldValue implements ProtoField {
    public final int tag;

    public ProtoFieldValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtoField && ((ProtoField) other).tag() == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }

    @Override
    public String toString() {
        return "ProtoField(tag=" + tag + ")";
    }
}
