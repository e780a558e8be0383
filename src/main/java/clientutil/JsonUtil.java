package clientutil;

import com.google.gson.Gson;

import app.bootstrap2.Initializers;

import kotlin.Lazy;

import vo.l_2;

public abstract class JsonUtil {
    /**
     * Strings are returned unchanged rather than serialized again, so they are not quoted; any
     * failure yields the empty object "{}".
     */
    public static String toJson2(final Object src) {
        l_2.f("src", src);
        try {
            String json;
            if (src instanceof String) {
                json = (String) src;
            } else {
                json = ((Gson) gsonLazy.getValue()).toJson(src);
            }
            l_2.c(json);

            return json;
        } catch (Throwable ignored) {
            return "{}";
        }
    }

    /**
     * Gson is built lazily on first use.
     */
    public static final Lazy gsonLazy = eo.a_2.d(new Initializers(12));
}
