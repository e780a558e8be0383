/*
 * Writes a TimeWindowData as two 64-bit fields through the EncodingContext: the start time under
 * ProtoFieldValue 1 and the end time under 2. EncoderRegistry maps TimeWindowData to the shared
 * INSTANCE.
 */
package telemetry;

import androidx.lifecycle.f1_2;

import app.encoding.EncodedField;
import app.encoding.EncodingContext;
import app.encoding.ValueEncoder;
import app.encoding.proto.ProtoField;
import app.encoding.proto.ProtoFieldValue;

import java.io.IOException;

import telemetry.model.TimeWindowData;

public final class TimeWindowEncoder implements ValueEncoder {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
    public static final EncodedField startMsDescriptor = new EncodedField(
            "startMs",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(1))));
    public static final EncodedField endMsDescriptor = new EncodedField(
            "endMs",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(2))));

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        TimeWindowData window = (TimeWindowData) obj;
        EncodingContext context = (EncodingContext) obj2;
        // Both values are written as given; nothing checks that the start comes before the end.
        context.addLong(startMsDescriptor, window.startMs);
        context.addLong(endMsDescriptor, window.endMs);
    }
}
