package jce;

import java.io.Serializable;

/**
 * A structure in the JCE (Tars) wire format: each field is written and read under its numeric tag.
 */
public abstract class JceStruct implements Serializable {

    public abstract void readFrom(JceInputStream in);

    public abstract void writeTo(JceOutputStream out);

    /** The struct's fields in the wire format (a request body). */
    public byte[] toByteArray() {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        return out.toByteArray();
    }

    /** Appends a readable dump of the fields, each line indented by indent tabs. */
    public void display(StringBuilder sb, int indent) {
    }
}
