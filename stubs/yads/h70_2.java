// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.h70_2"): the SDK's step that ActionDispatcher2 runs with a captured object and a value. The ad SDK is not rebuilt: it does nothing.
package yads;

public class h70_2 {
    public static void a(r70_2 target, Throwable error) {
    }

    public static void a(l70_2 target, Throwable error) {
    }
}
