/*
 * Turns an object into a JSON string with a lazily created Gson, returning "{}" when serialization
 * throws.
 */
package clientutil;

import com.google.gson.Gson;

import app.bootstrap2.Initializers;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public abstract class JsonUtil {
    public static String toJson2(final Object src) {
        Intrinsics.checkNotNullParameter(src, "src");
        try {
            String json;
            // Strings pass through unchanged rather than being quoted by Gson.
            if (src instanceof String) {
                json = (String) src;
            } else {
                json = ((Gson) gsonLazy.getValue()).toJson(src);
            }
            // A null result from Gson throws here and is caught, yielding "{}".
            Intrinsics.checkNotNull(json);

            return json;
        } catch (Throwable ignored) {
            return "{}";
        }
    }

    public static final Lazy gsonLazy = eo.a_2.d(new Initializers(12));
}
