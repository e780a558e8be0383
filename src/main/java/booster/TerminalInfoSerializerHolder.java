/*
 * Returns the shared TerminalInfoSerializer.INSTANCE object on each serializer() call.
 */
package booster;

import kotlinx.serialization.KSerializer;

public final class TerminalInfoSerializerHolder {
    public final KSerializer serializer() {
        return TerminalInfoSerializer.INSTANCE;
    }
}
