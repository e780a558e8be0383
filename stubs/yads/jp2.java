// Stand-in for a Yandex Mobile Ads internal event handler (the ad SDK is not served) under the
// minified name yads.jp2: the stand-in SDK loads no ad, so each event changes nothing.
package yads;

public final class jp2 {
    public static kotlin.Unit a(jp2 target, xn2 value) {
        return kotlin.Unit.INSTANCE;
    }
}
