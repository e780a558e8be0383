// Stand-in for a Yandex Mobile Ads internal setter (the ad SDK is not served) under the minified
// name yads.e20: stores the value in the target under "e20"; the stand-in SDK loads nothing.
package yads;

public final class e20 {
    private e20() {
    }

    public static kotlin.Unit a(t10_2 target, double value) {
        target.values.put("e20", value);
        return kotlin.Unit.INSTANCE;
    }
}
