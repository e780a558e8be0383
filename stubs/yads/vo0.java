// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.vo0"): factories of the SDK's default values, which its object graph reads
// through suppliers. The ad SDK is not rebuilt, so they make nothing.
package yads;

public final class vo0 {
    private vo0() {
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object d() {
        return null;
    }

    public static Object e() {
        return null;
    }

    public static Object f() {
        return null;
    }

    public static Object g() {
        return null;
    }

    public static Object h() {
        return null;
    }

    public static Object i() {
        return null;
    }
}
