/*
 * Returns the shared ZoneSerializer.INSTANCE object on each serializer() call.
 */
package booster;

import kotlinx.serialization.KSerializer;

public final class ZoneSerializerHolder {
    public final KSerializer serializer() {
        return ZoneSerializer.INSTANCE;
    }
}
