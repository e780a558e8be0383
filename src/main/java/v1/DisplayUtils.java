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
}
