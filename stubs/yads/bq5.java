// Stand-in for a Yandex Mobile Ads internal event handler (the ad SDK is not served) under the
// minified name yads.bq5: the stand-in SDK loads no ad, so each event changes nothing.
package yads;

public final class bq5 {
    public static kotlin.Unit a(String value, bq5 target) {
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit a(bq5 target, com.yandex.mobile.ads.instream.adbreak.InstreamAdBreak adBreak) {
        return kotlin.Unit.INSTANCE;
    }
}
