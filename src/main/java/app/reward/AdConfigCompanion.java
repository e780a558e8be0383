/*
 * Returns the shared AdConfigSerializer instance that encodes and decodes AdConfig.
 */
package app.reward;

import kotlinx.serialization.KSerializer;

public final class AdConfigCompanion {
    public final KSerializer<AdConfig> serializer() {
        return AdConfigSerializer.INSTANCE;
    }
}
