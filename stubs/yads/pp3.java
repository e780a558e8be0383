// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.pp3"): the SDK's handler of an m54 value with a context. The ad SDK is not
// rebuilt, so the value is dropped and nothing is handed back.
package yads;

import android.content.Context;

public final class pp3 {
    private pp3() {
    }

    public static Object a(Context context, m54 value) {
        return null;
    }
}
