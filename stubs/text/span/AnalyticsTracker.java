// Stand-in: Jetpack Compose UI text's AnnotatedString (its text and its span styles, each an
// EndpointType over a range; null when it has none) under the name the clipboard code gives it.
// Compose is not served.
package text.span;

import java.util.List;

public final class AnalyticsTracker {
    public final CharSequence text;
    public final List spans;

    public AnalyticsTracker(CharSequence text, List spans) {
        this.text = text;
        this.spans = spans;
    }
}
