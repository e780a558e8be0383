// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.w34"): factories of the SDK's default values, which its object graph reads
// through suppliers. The ad SDK is not rebuilt, so they make nothing.
package yads;

public final class w34 {
    private w34() {
    }

    public static Object a() {
        return null;
    }
}
