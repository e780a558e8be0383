package app.monitor5;

import android.content.Context;
import android.os.Build;

/** The device's build fingerprint, or "fail" without a context. */
public final class FingerprintUtils {
    private FingerprintUtils() {
    }

    public static String fingerprint(Context context) {
        return context != null ? Build.FINGERPRINT : "fail";
    }
}
