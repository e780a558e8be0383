/*
 * Writes a StorageMetricsData as two 64-bit fields through the EncodingContext it is handed: the
 * current cache size under ProtoFieldValue 1 and the maximum cache size under 2. EncoderRegistry
 * maps StorageMetricsData to the shared INSTANCE.
 */
package telemetry;

import androidx.lifecycle.f1_2;

import app.encoding.EncodedField;
import app.encoding.EncodingContext;
import app.encoding.ValueEncoder;
import app.encoding.proto.ProtoField;
import app.encoding.proto.ProtoFieldValue;

import java.io.IOException;

import telemetry.model.StorageMetricsData;

public final class CacheSizeEncoder implements ValueEncoder {
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
    public static final EncodedField currentCacheSizeDescriptor = new EncodedField(
            "currentCacheSizeBytes",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(1))));
    public static final EncodedField maxCacheSizeDescriptor = new EncodedField(
            "maxCacheSizeBytes",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(2))));

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Both casts are unchecked, so a value of any other type fails with ClassCastException
        // before anything is written.
        StorageMetricsData metrics = (StorageMetricsData) obj;
        EncodingContext context = (EncodingContext) obj2;
        context.addLong(currentCacheSizeDescriptor, metrics.currentCacheSizeBytes);
        context.addLong(maxCacheSizeDescriptor, metrics.maxCacheSizeBytes);
    }
}
