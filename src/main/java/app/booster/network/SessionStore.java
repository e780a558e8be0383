/*
 * Gives cached access to the session id, user id and token stored in the SDK's settings
 * SharedPreferences. Each getter returns its volatile cache when that is non-empty. Otherwise it
 * reads the preference, stores the result (empty if absent) in the cache and returns it. An empty
 * cache counts as not loaded, so a missing key is read again on every call.
 */
package app.booster.network;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionStore {
    public static volatile String cachedSessionId = "";
    public static volatile String cachedUserId = "";
    public static volatile String cachedToken = "";
    /** The SDK's "settings" preferences, the ones com.seldenia.booster.utils.SessionStore reads too. */
    public static final Lazy preferences = kotlin.LazyKt.lazy(
            () -> com.seldenia.booster.utils.SessionStore.INSTANCE.getPrefs());

    /**
     * Forces the lazy value on first use; a null from the SDK makes the check throw
     * NullPointerException.
     */
    public static SharedPreferences getPreferences() {
        Object value = preferences.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SharedPreferences) value;
    }

    public static String getSessionId() {
        String str = "";
        // Any exception while reading is swallowed, and the cached value is returned, which may
        // still be empty.
        try {
            if (cachedSessionId.length() > 0) {
                return cachedSessionId;
            }
            String stored = getPreferences().getString("session_id", "");
            if (stored != null) {
                str = stored;
            }
            cachedSessionId = str;
        }catch (Exception unused) {
        }
        return cachedSessionId;
    }

    public static String getUserId() {
        String str = "";
        try {
            if (cachedUserId.length() > 0) {
                return cachedUserId;
            }
            // Same steps as getSessionId, using the userId key.
            String stored = getPreferences().getString("userId", "");
            if (stored != null) {
                str = stored;
            }
            cachedUserId = str;
        }catch (Exception unused) {
        }
        return cachedUserId;
    }

    public static String getToken() {
        String str = "";
        try {
            if (cachedToken.length() > 0) {
                return cachedToken;
            }
            // Same steps as getSessionId, using the token key.
            String string = getPreferences().getString("token", "");
            if (string != null) {
                str = string;
            }
            cachedToken = str;
        }catch (Exception unused) {
        }
        return cachedToken;
    }
}
