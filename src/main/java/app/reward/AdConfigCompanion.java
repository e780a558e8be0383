package app.reward;

import serialization.TypeSerializer;

public final class AdConfigCompanion {
    /**
     * Always returns the one shared AdConfigSerializer instance.
     */
    public final TypeSerializer serializer() {
        return AdConfigSerializer.INSTANCE;
    }
}
