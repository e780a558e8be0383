package app.banner3;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerProvider {
    /**
     * Always returns the same shared BannerPlacementConfig serializer, never a new one.
     */
    public final KSerializer<BannerPlacementConfig> serializer() {
        return BannerPlacementConfig.Companion.serializer();
    }
}
