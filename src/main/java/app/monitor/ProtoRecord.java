/*
 * Five string fields that are written to and read from a tagged form, each at its own index from 0
 * to 4.
 */
package app.monitor;

import codec.ByteBufferReader;

public final class ProtoRecord
        extends ProtoNode implements Cloneable {

    public String id;
    public String name;
    public String version;
    public String channel;
    public String extra;

    public ProtoRecord() {
        id = "";
        name = "";
        version = "";
        channel = "";
        extra = "";
    }

    @Override // ProtoNode
    public final void writeTo(com.google.android.gms.internal.measurement.j4_2 out) {
        // id is always written, and the other four are written only when non-null.
        out.w(id, 0);
        String s2 = name;
        if (s2 != null) {
            out.w(s2, 1);
        }
        String s3 = version;
        if (s3 != null) {
            out.w(s3, 2);
        }
        String s4 = channel;
        if (s4 != null) {
            out.w(s4, 3);
        }
        String s5 = extra;
        if (s5 != null) {
            out.w(s5, 4);
        }
    }

    @Override // ProtoNode
    public final void appendTo(StringBuilder sbuilder, int indent) {
    }

    @Override // ProtoNode
    public final void visit(ByteBufferReader visitor) {
        // Reads use the same indexes as writeTo, and only id is read with the flag set to true.
        id = visitor.readString(0, true);
        name = visitor.readString(1, false);
        version = visitor.readString(2, false);
        channel = visitor.readString(3, false);
        extra = visitor.readString(4, false);
    }
}
