package builders;

/**
 * Starts a StringBuilder with a first value, for the path and message builders that append to it
 * (app.info.FeedbackFiles: the cached log directory, then the xlog file's name).
 */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    /** A new builder holding value; a null value appends "null", as StringBuilder does. */
    public static StringBuilder startWith(String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }

    /** The same as startWith, under the name the ad SDK's helpers use. */
    public static StringBuilder of(String value) {
        return startWith(value);
    }
}
