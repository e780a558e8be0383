package f6;

/**
 * Log tag helper of app.log.LogAdapter: the tag as it appears between the brackets of "[tag] message".
 */
public final class WindowExtensionsLoader {
    private WindowExtensionsLoader() {
    }

    /** The tag's text; a null tag prints as "null". */
    public static String tagOf(Object tag) {
        return String.valueOf(tag);
    }

    /** Empty header fields, for an answer that has none (app.push.MultiAdapter's failed request). */
    public static yp.Metadata newMetadata() {
        return new yp.Metadata(java.util.Collections.<String, String>emptyMap());
    }
}
