package app.banner3;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializerProvider {
    /**
     * Always returns the same shared BannerTargeting serializer, never a new one.
     */
    public final KSerializer<BannerTargeting> serializer() {
        return BannerTargeting.Companion.serializer();
    }
}
