// Stand-in for a Yandex Mobile Ads internal event handler (the ad SDK is not served) under the
// minified name yads.jr5: the stand-in SDK loads no ad, so each event changes nothing.
package yads;

public final class jr5 {
    public static kotlin.Unit a(jr5 target, com.yandex.mobile.ads.common.AdRequestError error) {
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit a(jr5 target, com.yandex.mobile.ads.nativeads.j value) {
        return kotlin.Unit.INSTANCE;
    }
}
