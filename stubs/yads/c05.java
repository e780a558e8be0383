// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.c05"): a helper that runs a callback for the SDK. The ad SDK is not rebuilt,
// so the callback runs at once and its result is handed back.
package yads;

import kotlin.jvm.functions.Function0;

public final class c05 {
    private c05() {
    }

    public static Object a(Function0<?> action) {
        return action.invoke();
    }
}
