// Stand-in for a Yandex Mobile Ads internal event handler (the ad SDK is not served) under the
// minified name yads.er5: the stand-in SDK loads no ad, so each event changes nothing.
package yads;

public final class er5 {
    public static kotlin.Unit a(er5 target, cr5 value) {
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit a(er5 target, wp5 value) {
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit a(er5 target, ip5 value) {
        return kotlin.Unit.INSTANCE;
    }
}
