// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.hj1"): the SDK's loading chain, run with its stages and a value. The ad SDK is not
// rebuilt, so the chain runs nothing and hands nothing back.
package yads;

public class hj1 {
    public static Object a(hj1 first, kj1 second, fj1 third, ty1 fourth, Object value) {
        return null;
    }

    public static Object b(hj1 first, kj1 second, fj1 third, ty1 fourth, Object value) {
        return null;
    }
}
