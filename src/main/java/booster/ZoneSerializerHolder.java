package booster;

import serial.Serializer;

public final class ZoneSerializerHolder {
    /**
     * Returns the shared ZoneSerializer instance instead of building one per call.
     */
    public final Serializer serializer() {
        return ZoneSerializer.instance;
    }
}
