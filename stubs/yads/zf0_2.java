// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.zf0_2"): a dialog button of the SDK that runs the action it was given.
package yads;

public final class zf0_2 {
    private zf0_2() {
    }

    public static void a(kotlin.jvm.functions.Function0<?> action, android.content.DialogInterface dialog, int which) {
        action.invoke();
    }
}
