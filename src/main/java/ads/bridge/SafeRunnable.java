/*
 * A Runnable base whose run calls the subclass's doWork and never lets a Throwable escape. A
 * failure goes to logError, and a failure inside logError is dropped as well. logError reports the
 * throwable with the concrete subclass's class name, then writes a debug entry and an error entry.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;

public abstract class SafeRunnable implements Runnable {
    public static final String LOG_TAG = StringFog.decrypt("", "");

    /**
     * doWork may throw JSONException or anything else. run catches all of it.
     */
    public abstract void doWork() throws JSONException;

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Throwable th) {
            try {
                logError(th);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * This method is not final, so a subclass can replace the reporting. The report call has its
     * own catch, so both log lines still run when reporting throws.
     */
    public void logError(Throwable th) {
        String tag = LOG_TAG;
        // getClass() names the concrete subclass, for example ShowOverlayTask, not SafeRunnable.
        String title = StringFog.decrypt("", "") + getClass().getName();
        String message = ResultCallback.buildMessage(new StringBuilder().append(StringFog.decrypt("", "")).append(getClass().getName()), "", "");
        try {
            ResultCallback.reportError(tag, title, message, th, null, null, false, false, false);
        } catch (Throwable ignored) {
        }
        SdkLog.debug(tag, StringFog.decrypt("", "") + getClass().getName());
        SdkLog.error(tag, tag, StringFog.decrypt("", ""), th, null, false);
    }
}
