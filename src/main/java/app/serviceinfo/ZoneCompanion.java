/*
 * Returns the shared ZoneSerializer singleton as the serializer for Zone.
 */
package app.serviceinfo;

import kotlinx.serialization.KSerializer;

public final class ZoneCompanion {
    public final KSerializer serializer() {
        return ZoneSerializer.INSTANCE;
    }
}
