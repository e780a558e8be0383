// Stand-in: Kotlin's kotlin.text.Charsets under the name text.Charsets that the code calls.
package text;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
