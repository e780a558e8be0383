package trace;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;

/**
 * The trace id that a metric upload (com.zaldetro.monitor.jce.MetricDetailSet tId) carries, as a JCE
 * structure: the id under tag 0.
 */
public final class FlagSupplier extends CosUploader {
    public String traceId = "";

    @Override
    public void readFrom(ByteBufferReader reader) {
        String read = reader.readString(0);
        this.traceId = read != null ? read : "";
    }

    @Override
    public void writeTo(ByteBufferWriter writer) {
        writer.writeString(0, traceId);
    }
}
