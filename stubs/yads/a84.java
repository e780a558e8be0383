// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.a84"): an ad object whose three actions the SDK posts as Runnables. The ad SDK is not
// rebuilt, so the actions change nothing.
package yads;

public class a84 {
    public static void a(a84 target) {
    }

    public static void b(a84 target) {
    }

    public static void c(a84 target) {
    }
}
