/*
 * serializer() returns the one shared OriginGameToolSerializer.INSTANCE on every call.
 */
package app.serviceinfo;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return OriginGameToolSerializer.INSTANCE;
    }
}
