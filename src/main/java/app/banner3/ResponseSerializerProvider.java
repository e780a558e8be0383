package app.banner3;

import serialization.ValueSerializer;

public final class ResponseSerializerProvider {
    /**
     * Always returns the same shared BannerTargetingSerializer instance, never a new one.
     */
    public final ValueSerializer serializer() {
        return BannerTargetingSerializer.INSTANCE;
    }
}
