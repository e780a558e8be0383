/*
 * Writes a GlobalMetricsData as one field, its storage metrics, passed to EncodingContext.add
 * under ProtoFieldValue 1. EncoderRegistry maps GlobalMetricsData to the shared INSTANCE.
 */
package telemetry;

import androidx.lifecycle.f1_2;

import app.encoding.EncodedField;
import app.encoding.EncodingContext;
import app.encoding.ValueEncoder;
import app.encoding.proto.ProtoField;
import app.encoding.proto.ProtoFieldValue;

import java.io.IOException;

import telemetry.model.GlobalMetricsData;

public final class StorageMetricsEncoder implements ValueEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final EncodedField storageMetricsDescriptor = new EncodedField(
            "storageMetrics",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(1))));

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // The casts are unchecked, so a value of another type throws ClassCastException.
        GlobalMetricsData metrics = (GlobalMetricsData) obj;
        ((EncodingContext) obj2).add(storageMetricsDescriptor, metrics.storageMetrics);
    }
}
