package yp;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import failure.ErrorCause;

/**
 * The header fields that come with a ClientChannel answer, handed on in app.request.ErrorResult as
 * its cause (app.push.MultiAdapter: none for a failed request).
 */
public final class Metadata implements ErrorCause {
    public static final Metadata DEFAULT = new Metadata(Collections.<String, String>emptyMap());

    public final Map<String, String> values;

    public Metadata(Map<String, String> values) {
        this.values = new LinkedHashMap<>(values);
    }

    @Override
    public String toString() {
        return this.values.toString();
    }
}
