package v1;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Collections;
import java.util.Map;

/** Small string helpers that the code shares. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** first followed by second. */
    public static String join(String first, String second) {
        return first + second;
    }

    /** builder's text followed by the throwable's message. */
    public static String appendThrowableMessage(Throwable throwable, StringBuilder builder) {
        builder.append(throwable.getMessage());
        return builder.toString();
    }

    /**
     * The name of a reason NSDetectNetMgr.finishWithError ends a normal detection with, as its
     * checks give it (1 to 6: the connectivity checks in order, 9: the check threw, 10: the
     * network went away); a code no check gives is named by its number.
     */
    public static String errorName(int err) {
        switch (err) {
            case 1:
                return "NO_CONNECTIVITY_MANAGER";
            case 2:
                return "NO_ACTIVE_NETWORK";
            case 3:
                return "NO_NETWORK_CAPABILITIES";
            case 4:
                return "CAPTIVE_PORTAL";
            case 5:
                return "NOT_VALIDATED";
            case 6:
                return "NO_INTERNET";
            case 9:
                return "CHECK_FAILED";
            case 10:
                return "NET_UNAVAILABLE";
            default:
                return String.valueOf(err);
        }
    }

    /** An immutable map holding the one entry. */
    public static <K, V> Map<K, V> singletonMap(K key, V value) {
        return Collections.singletonMap(key, value);
    }

    /** True when the device runs in television UI mode. */
    public static boolean isTV(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** The error thrown for a value that is not written on its own (the client-metrics root). */
    public static RuntimeException toError(Object value) {
        return new UnsupportedOperationException("Not encoded on its own: " + value);
    }
}
