// Stand-in for a Yandex Mobile Ads internal event handler (the ad SDK is not served) under the
// minified name yads.fq5: the stand-in SDK loads no ad, so each event changes nothing.
package yads;

public final class fq5 {
    public static kotlin.Unit a(String value, fq5 target) {
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit a(fq5 target, yp5 value) {
        return kotlin.Unit.INSTANCE;
    }
}
