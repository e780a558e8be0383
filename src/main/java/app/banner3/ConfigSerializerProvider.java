package app.banner3;

import serialization.ValueSerializer;

public final class ConfigSerializerProvider {
    /**
     * Always returns the same shared BannerPlacementConfigSerializer instance, never a new one.
     */
    public final ValueSerializer serializer() {
        return BannerPlacementConfigSerializer.INSTANCE;
    }
}
