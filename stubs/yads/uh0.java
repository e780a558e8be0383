// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.uh0"): tells one analytics listener of the SDK's player of an event. The ad SDK is
// not rebuilt, so the event reaches no one.
package yads;

public final class uh0 {
    private uh0() {
    }

    public static void a(me_2 owner, int index, long startMs, long endMs, oe_2 listener) {
    }

    public static void b(me_2 owner, int index, long startMs, long endMs, oe_2 listener) {
    }

    public static void a(me_2 owner, String name, oe_2 listener) {
    }

    public static void b(me_2 owner, String name, oe_2 listener) {
    }

    public static void a(me_2 owner, int index, oe_2 listener) {
    }

    public static void b(me_2 owner, int index, oe_2 listener) {
    }

    public static void c(me_2 owner, int index, oe_2 listener) {
    }

    public static void a(me_2 owner, float volume, oe_2 listener) {
    }
}
