package app.monitor;

import java.io.Serializable;

import reader.RecordReader;

/**
 * Base for serializable nodes that can write themselves out, render as text, and accept a reader.
 */
public abstract class ProtoNode implements Serializable {
    public abstract void writeTo(com.google.android.gms.internal.measurement.j4_2 output);

    public abstract void appendTo(StringBuilder sb, int n);

    public abstract void visit(RecordReader reader);

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendTo(sb, 0);
        return sb.toString();
    }
}
