// Stand-in: kotlinx.serialization's SerializersModule as the code holds it under the name
// vc.IntValue (Json.serializersModule); it carries the served library's module.
package vc;

import kotlinx.serialization.modules.SerializersModule;

public final class IntValue {
    public final SerializersModule module;

    public IntValue(SerializersModule module) {
        this.module = module;
    }
}
