// Stand-in for a Yandex Mobile Ads internal setter (the ad SDK is not served) under the minified
// name yads.y10_2: stores the value in the target under "y10_2"; the stand-in SDK loads nothing.
package yads;

public final class y10_2 {
    private y10_2() {
    }

    public static kotlin.Unit a(t10_2 target, double value) {
        target.values.put("y10_2", value);
        return kotlin.Unit.INSTANCE;
    }
}
