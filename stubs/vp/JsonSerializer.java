// Stand-in: kotlinx.serialization's Json (the format object) under the name vp.JsonSerializer that the
// code calls; hands on to the served library.
package vp;

import kotlinx.serialization.json.Json;
import qp.ComposeProvider;
import vc.IntValue;

public class JsonSerializer {
    public final Json json;
    public final IntValue serializersModule;

    public JsonSerializer(Json json) {
        this.json = json;
        this.serializersModule = new IntValue(json.getSerializersModule());
    }

    public final String encodeToString(ComposeProvider serializer, Object value) {
        return json.encodeToString(serializer.serializer, value);
    }
}
