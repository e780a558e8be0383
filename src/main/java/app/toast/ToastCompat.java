package app.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/** Short toasts that survive the Android 7.1 window-token crash of Toast. */
public final class ToastCompat {
    private ToastCompat() {
    }

    public static void show(Context context, CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        fixToast(toast);
        toast.show();
    }

    /**
     * On API 25 a toast shown after its window token is gone throws from the handler of its TN;
     * the handler is wrapped in a ToastHandler that logs the failure instead.
     */
    public static void fixToast(Toast toast) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            return;
        }
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            ToastHandler wrapper = new ToastHandler();
            wrapper.target = (Handler) handlerField.get(tn);
            handlerField.set(tn, wrapper);
        } catch (Exception e) {
            ToastLogger.logger.logCrash(5, "SimplexToast fixToast Exception", e);
        }
    }
}
