// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.qw1"): the player's event hand-off to a t14 listener. The ad SDK is not
// rebuilt, so nothing is told.
package yads;

public final class qw1 {
    private qw1() {
    }

    public static void a(int volume, boolean muted, t14 listener) {
    }

    public static void a(boolean enabled, t14 listener) {
    }

    public static void a(java.util.List<?> cues, t14 listener) {
    }
}
