// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.a15"): an ad object that takes a time in milliseconds from the SDK's callbacks.
// The ad SDK is not rebuilt, so the value is dropped and nothing is handed back.
package yads;

public class a15 {
    public static Object a(a15 source, long value) {
        return null;
    }

    public static Object b(a15 source, long value) {
        return null;
    }
}
