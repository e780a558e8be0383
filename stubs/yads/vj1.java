// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.vj1"): hands the SDK's load results to an ad object. The ad SDK is not rebuilt, so
// the result is dropped and nothing is handed back.
package yads;

public final class vj1 {
    private vj1() {
    }

    public static Object a(oy4 source, p31 result) {
        return null;
    }

    public static Object b(oy4 source, p31 result) {
        return null;
    }
}
