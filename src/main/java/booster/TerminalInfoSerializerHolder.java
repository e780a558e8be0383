package booster;

import serial.Serializer;

public final class TerminalInfoSerializerHolder {
    /**
     * Returns the shared TerminalInfoSerializer instance instead of building one per call.
     */
    public final Serializer serializer() {
        return TerminalInfoSerializer.instance;
    }
}
