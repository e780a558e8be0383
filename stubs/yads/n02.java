// Stand-in for a Yandex Mobile Ads internal event handler (the ad SDK is not served) under the
// minified name yads.n02: the stand-in SDK loads no ad, so each event changes nothing.
package yads;

public final class n02 {
    public static kotlin.Unit a(com.yandex.mobile.ads.feed.FeedAdAdapter adapter, wp5 value) {
        return kotlin.Unit.INSTANCE;
    }
}
