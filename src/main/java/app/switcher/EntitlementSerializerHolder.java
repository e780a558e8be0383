/*
 * Returns the shared SwitchSerializer.INSTANCE object on each serializer() call.
 */
package app.switcher;

import kotlinx.serialization.KSerializer;

public final class EntitlementSerializerHolder {
    public final KSerializer serializer() {
        return SwitchSerializer.INSTANCE;
    }
}
