/*
 * Decodes a JSON object of string keys and string values into a Map with a shared Json instance
 * that writes default values and skips unknown keys. A null input string and a JSON null literal
 * both give a new empty LinkedHashMap.
 */
package app.device;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonParser2 {
    public static final Json JSON;

    static {
        // Copies the default configuration with its first two flags set true.
        JSON = JsonKt.Json(Json.Default, builder -> {
            builder.setEncodeDefaults(true);
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
    }

    public static final Map parseStringMap(String str) {
        Map map;
        KSerializer string = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        // The nullable serializer is what lets a JSON null reach the empty-map branch. Malformed
        // text, or a null value inside the object, is not caught here, so the decode error reaches
        // the caller.
        if (str == null || (map = (Map) JSON.decodeFromString(BuiltinSerializersKt.getNullable(BuiltinSerializersKt.MapSerializer(string, string)), str)) == null) {
            return new LinkedHashMap();
        }
        return map;
    }
}
