// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.hg3"): the SDK's factory of a service from the context, its configuration and its
// callback. The ad SDK is not rebuilt, so it builds nothing.
package yads;

import android.content.Context;

public final class hg3 {
    private hg3() {
    }

    public static Object a(Context context, bk4 config, m60 callback) {
        return null;
    }

    public static Object b(Context context, bk4 config, m60 callback) {
        return null;
    }
}
