/*
 * Forwards each message to the Handler in target after logging it at level 4, and logs any
 * Exception from that call at level 5 instead of letting it escape.
 */
package app.toast;

import android.os.Handler;
import android.os.Message;

public final class ToastHandler extends Handler {

    public Handler target;

    @Override
    public final void handleMessage(Message msg) {
        try {
            ToastLogger.logger.logFormatted(4, "SimplexToast handleMessage: {}", msg);
            // This is a direct call, so target's handleMessage runs on this handler's thread, not
            // on target's own looper.
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            String error = "SimplexToast handleMessage Exception";
            ToastLogger.logger.logCrash(5, error, e);
        }
    }
}
