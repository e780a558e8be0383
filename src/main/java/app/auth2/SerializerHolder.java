/*
 * serializer() returns the shared RecordSerializer instance on every call.
 */
package app.auth2;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {

    public final KSerializer<?> serializer() {
        return RecordSerializer.INSTANCE;
    }
}
