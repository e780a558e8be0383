package app.auth2;

import app.serialization.TypeSerializer;

public final class SerializerHolder {

    /**
     * Returns the shared RecordSerializer singleton on every call.
     */
    public final TypeSerializer serializer() {
        return RecordSerializer.INSTANCE;
    }
}
