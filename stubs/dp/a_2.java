// Stand-in: Kotlin text helpers (kotlin.text) under the minified name the code calls; each hands on to Kotlin.
package dp;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private a_2() {
    }
}
