package app.switcher;

import serial.Serializer;

public final class EntitlementSerializerHolder {
    /**
     * Returns the shared SwitchSerializer instance instead of building one per call.
     */
    public final Serializer serializer() {
        return SwitchSerializer.instance;
    }
}
