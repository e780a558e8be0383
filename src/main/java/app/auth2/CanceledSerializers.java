package app.auth2;

import app.serialization.TypeSerializer;

public final class CanceledSerializers {

    /**
     * Returns the shared FrequencyConfigSerializer singleton, never a new serializer per call.
     */
    public final TypeSerializer serializer() {
        return FrequencyConfigSerializer.INSTANCE;
    }

}
