// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.we3"): factories of the SDK's default values, which its object graph reads
// through suppliers. The ad SDK is not rebuilt, so they make nothing.
package yads;

public final class we3 {
    private we3() {
    }

    public static Object h() {
        return null;
    }
}
