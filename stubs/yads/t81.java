// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.t81"): the SDK's handler of a dismissed dialog. The ad SDK is not rebuilt, so a
// dismissal changes nothing.
package yads;

import android.content.DialogInterface;

public final class t81 {
    private t81() {
    }

    public static void a(DialogInterface dialog) {
    }
}
