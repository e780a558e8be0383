// Stand-in: kotlinx.serialization's Json implementation (JsonImpl, what Json { } builds) under the
// name vp.JsonSerializerImpl that the code declares.
package vp;

import kotlinx.serialization.json.Json;

public final class JsonSerializerImpl extends JsonSerializer {
    public JsonSerializerImpl(Json json) {
        super(json);
    }
}
