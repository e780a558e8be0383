// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.kn_2"): the player's timed-event hand-off to a jn holder. The ad SDK is not
// rebuilt, so nothing is told.
package yads;

public final class kn_2 {
    private kn_2() {
    }

    public static void a(jn target, int index, long positionMs, long durationMs) {
    }
}
