/*
 * Returns the shared TerminalInfoSerializer singleton as the serializer for TerminalInfo.
 */
package app.serviceinfo;

import kotlinx.serialization.KSerializer;

public final class TerminalInfoCompanion {
    public final KSerializer serializer() {
        return TerminalInfoSerializer.INSTANCE;
    }
}
