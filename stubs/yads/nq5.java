// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.nq5"): an ad object whose three values the SDK reads through suppliers. The ad
// SDK is not rebuilt, so it holds no values.
package yads;

public class nq5 {
    public static Object a(nq5 source) {
        return null;
    }

    public static Object b(nq5 source) {
        return null;
    }

    public static Object c(nq5 source) {
        return null;
    }

    /** An ad event for this ad object: it holds no values, so nothing changes. */
    public static kotlin.Unit a(nq5 target, wp5 value) {
        return kotlin.Unit.INSTANCE;
    }
}
