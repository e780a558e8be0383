package app.monitor5;

/** The measurement SDK's state that ad sessions check: set once the SDK is activated. */
public final class HtmlUtils {
    public boolean activated;
}
