/*
 * Writes a LogSourceMetricsData as two fields passed to EncodingContext.add: the log source under
 * ProtoFieldValue 1 and the dropped-event data under 2. EncoderRegistry maps LogSourceMetricsData
 * to the shared INSTANCE.
 */
package telemetry;

import androidx.lifecycle.f1_2;

import app.encoding.EncodedField;
import app.encoding.EncodingContext;
import app.encoding.ValueEncoder;
import app.encoding.proto.ProtoField;
import app.encoding.proto.ProtoFieldValue;

import java.io.IOException;

import telemetry.model.LogSourceMetricsData;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final EncodedField logSourceDescriptor = new EncodedField(
            "logSource",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(1))));
    public static final EncodedField logEventDroppedDescriptor = new EncodedField(
            "logEventDropped",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(2))));

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // The casts are unchecked, so a value of another type throws ClassCastException before
        // either field is written.
        LogSourceMetricsData metrics = (LogSourceMetricsData) obj;
        EncodingContext context = (EncodingContext) obj2;
        context.add(logSourceDescriptor, metrics.logSource);
        context.add(logEventDroppedDescriptor, metrics.logEventDropped);
    }
}
