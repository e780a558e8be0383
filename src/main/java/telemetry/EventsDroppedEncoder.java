/*
 * Writes a LogEventDroppedData through the EncodingContext: the dropped-event count as a 64-bit
 * value under ProtoFieldValue 1, and the reason through add under 3. EncoderRegistry maps
 * LogEventDroppedData to the shared INSTANCE.
 */
package telemetry;

import androidx.lifecycle.f1_2;

import app.encoding.EncodedField;
import app.encoding.EncodingContext;
import app.encoding.ValueEncoder;
import app.encoding.proto.ProtoField;
import app.encoding.proto.ProtoFieldValue;

import java.io.IOException;

import telemetry.model.LogEventDroppedData;

public final class EventsDroppedEncoder implements ValueEncoder {
    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();
    public static final EncodedField eventsDroppedCountDescriptor = new EncodedField(
            "eventsDroppedCount",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(1))));
    /**
     * The reason descriptor carries number 3, and this encoder writes no field numbered 2.
     */
    public static final EncodedField reasonDescriptor = new EncodedField(
            "reason",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(3))));

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // The casts are unchecked, so other types throw ClassCastException.
        LogEventDroppedData dropped = (LogEventDroppedData) obj;
        EncodingContext context = (EncodingContext) obj2;
        context.addLong(eventsDroppedCountDescriptor, dropped.eventsDroppedCount);
        context.add(reasonDescriptor, dropped.reason);
    }
}
