// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.tw1"): a tells one listener (t14) of a player state change; the stand-in listener
// hears nothing, so there is nothing to tell.
package yads;

public final class tw1 {
    private tw1() {
    }

    public static void a(s63 state, int reason, t14 listener) {
    }
}
