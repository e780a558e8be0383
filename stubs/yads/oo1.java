// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.oo1"): the SDK's step that ActionDispatcher2 runs with a captured object and a value. The ad SDK is not rebuilt: it does nothing.
package yads;

public class oo1 {
    public static void a(oo1 target, String value) {
    }
}
