// Stand-in: the Kotlin standard library's Charsets under the minified class name the code calls
// (ef0.a_2); a is UTF-8, the charset Kotlin's toByteArray() uses.
package ef0;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
