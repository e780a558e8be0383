/*
 * Builds ENCODERS once, at class load: a table mapping each telemetry model class to its encoder's
 * shared INSTANCE, with FallbackEncoder passed as the last argument. Seven classes are registered,
 * and EncoderRegistry.class itself maps to ClientMetricsRootEncoder.
 */
package telemetry;

import app.core.TaggedWrapper;
import app.encoding.proto.FallbackEncoder;

import java.util.HashMap;

import telemetry.model.ClientMetricsData;
import telemetry.model.GlobalMetricsData;
import telemetry.model.LogEventDroppedData;
import telemetry.model.LogSourceMetricsData;
import telemetry.model.StorageMetricsData;
import telemetry.model.TimeWindowData;

public abstract class EncoderRegistry {
    public static final TaggedWrapper ENCODERS;

    static {
        HashMap hashMap = new HashMap();
        // The second map is never given an entry. Each remove after a put keeps that class out of
        // it, so no class sits in both maps.
        HashMap hashMap2 = new HashMap();
        hashMap.put(EncoderRegistry.class, ClientMetricsRootEncoder.INSTANCE);
        hashMap2.remove(EncoderRegistry.class);
        hashMap.put(ClientMetricsData.class, ClientMetricsEncoder.INSTANCE);
        hashMap2.remove(ClientMetricsData.class);
        hashMap.put(TimeWindowData.class, TimeWindowEncoder.INSTANCE);
        hashMap2.remove(TimeWindowData.class);
        hashMap.put(LogSourceMetricsData.class, LogEventEncoder.INSTANCE);
        hashMap2.remove(LogSourceMetricsData.class);
        hashMap.put(LogEventDroppedData.class, EventsDroppedEncoder.INSTANCE);
        hashMap2.remove(LogEventDroppedData.class);
        hashMap.put(GlobalMetricsData.class, StorageMetricsEncoder.INSTANCE);
        hashMap2.remove(GlobalMetricsData.class);
        hashMap.put(StorageMetricsData.class, CacheSizeEncoder.INSTANCE);
        hashMap2.remove(StorageMetricsData.class);
        // Both maps are copied into new HashMaps before they are wrapped.
        ENCODERS = new TaggedWrapper(7, new HashMap(hashMap), new HashMap(hashMap2), FallbackEncoder.INSTANCE);
    }
}
