package config;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The device-id library's cached display size (NativeBridge.getDeviceMetric 301 / 302, beside the
 * other display keys 300-304): the real width (valueA) and height (valueB) in pixels, read once by
 * init. 0 until read.
 */
public final class LazyFactory {
    public static volatile long valueA;
    public static volatile long valueB;

    private LazyFactory() {
    }

    public static void init(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        valueA = metrics.widthPixels;
        valueB = metrics.heightPixels;
    }
}
