// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code names it
// "yads.ClickHelper"): the handler of its dialogs' buttons. The ad SDK is not rebuilt: a button
// closes its dialog, as a platform dialog's button does.
package yads;

import android.content.DialogInterface;

public final class ClickHelper {
    private ClickHelper() {
    }

    public static void handleClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void handleSecondaryClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
