// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code names it
// "yads.DismissHelper"): the handler of its dialogs' dismissal. The ad SDK is not rebuilt: the
// caller's callback runs, as the listener's default kind runs it.
package yads;

import android.content.DialogInterface;

import app.function.Action;

public final class DismissHelper {
    private DismissHelper() {
    }

    public static void handleDismiss(Action callback, DialogInterface dialog) {
        callback.invoke();
    }
}
