/*
 * Abstract serializable node that writes itself to an output and is filled by visiting a
 * ByteBufferReader. toString renders through appendTo at depth 0, so it is empty unless a subclass
 * overrides appendTo.
 */
package app.monitor;

import java.io.Serializable;

import codec.ByteBufferReader;

public abstract class ProtoNode implements Serializable {
    public abstract void writeTo(com.google.android.gms.internal.measurement.j4_2 output);

    public void appendTo(StringBuilder sb, int n) {}

    public abstract void visit(ByteBufferReader reader);

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendTo(sb, 0);
        return sb.toString();
    }
}
