// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.ve0"): factories of the SDK's default values, which its object graph reads
// through suppliers. The ad SDK is not rebuilt, so they make nothing.
package yads;

public final class ve0 {
    private ve0() {
    }

    public static Object b() {
        return null;
    }

    public static Object c() {
        return null;
    }
}
