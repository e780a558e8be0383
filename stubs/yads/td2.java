// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.td2"): an ad object whose three values the SDK reads through suppliers. The ad
// SDK is not rebuilt, so it holds no values.
package yads;

public class td2 {
    public static Object a(td2 source) {
        return null;
    }

    public static Object b(td2 source) {
        return null;
    }

    public static Object c(td2 source) {
        return null;
    }
}
