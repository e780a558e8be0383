// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.tb1"): the SDK's step that ActionDispatcher2 runs with a captured object and a value. The ad SDK is not rebuilt: it does nothing.
package yads;

public class tb1 {
    public static void a(mc1 target, boolean value) {
    }
}
