/*
 * serializer() returns the shared FrequencyConfigSerializer instance on every call.
 */
package app.auth2;

import kotlinx.serialization.KSerializer;

public final class CanceledSerializers {

    public final KSerializer<?> serializer() {
        return FrequencyConfigSerializer.INSTANCE;
    }

}
