// Stand-in for a Yandex Mobile Ads internal setter (the ad SDK is not served) under the minified
// name yads.j20: stores the value in the target under "j20"; the stand-in SDK loads nothing.
package yads;

public final class j20 {
    private j20() {
    }

    public static kotlin.Unit a(t10_2 target, double value) {
        target.values.put("j20", value);
        return kotlin.Unit.INSTANCE;
    }
}
