// Stand-in for a Yandex Mobile Ads internal event handler (the ad SDK is not served) under the
// minified name yads.aq5: the stand-in SDK loads no ad, so each event changes nothing.
package yads;

public final class aq5 {
    public static kotlin.Unit a(aq5 target, String value) {
        return kotlin.Unit.INSTANCE;
    }
}
