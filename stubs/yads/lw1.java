// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.lw1"): the SDK's factory of graph values, from the context or from a provider.
// The ad SDK is not rebuilt, so it builds nothing.
package yads;

import android.content.Context;

public final class lw1 {
    private lw1() {
    }

    public static Object a(Context context) {
        return null;
    }

    public static Object b(Context context) {
        return null;
    }

    public static Object c(Context context) {
        return null;
    }

    public static Object d(Context context) {
        return null;
    }

    public static Object e(Context context) {
        return null;
    }

    public static Object a(pk0 provider) {
        return null;
    }

    public static Object b(pk0 provider) {
        return null;
    }
}
