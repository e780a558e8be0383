// Stand-in for a Yandex Mobile Ads internal event handler (the ad SDK is not served) under the
// minified name yads.fr5: the stand-in SDK loads no ad, so each event changes nothing.
package yads;

public final class fr5 {
    public static kotlin.Unit a(fr5 target, dr5 value) {
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit a(fr5 target, com.yandex.mobile.ads.common.AdRequestError error) {
        return kotlin.Unit.INSTANCE;
    }
}
