/*
 * Acts as a two-argument callback whose behaviour is chosen by kind: 8 and 9 re-run ChipDefaults
 * composables with stored arguments, and 5 reports a login outcome. For kind 5 it records a
 * success or failure event that carries the retry count, stores any non-empty user id and token in
 * SessionStore, then hands the message and outcome to the callback. Kinds without a case do
 * nothing, and every call returns Unit.
 */
package androidx.compose.foundation.lazy.layout;

import android.text.TextUtils;

import app.booster3.BoosterReporter;
import accel.AccCallback;
import app.booster.network.SessionStore;

/**
 * b_3 picks the call invoke makes, and e, c, f and d are its arguments (kind 5: the booster login
 * result handler; the other kinds are in d0_2Roles).
 */
public final class d0_2 implements kotlin.jvm.functions.Function2 {
    public final int b_3;
    public final Object e;
    public final Object c;
    public final Object f;
    /**
     * For kind 5 this is the retry count quoted in the tracked message.
     */
    public final int d;

    /**
     * Parameters land in different fields than their order suggests: number goes to d, first to e,
     * second to c and third to f.
     */
    public d0_2(int number, int kind, Object first, Object second, Object third) {
        this.b_3 = kind;
        this.e = first;
        this.c = second;
        this.f = third;
        this.d = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.b_3) {
            case 5:
                // The first argument is the success flag and the second the message passed on to
                // the callback.
                boolean success = ((Boolean) obj).booleanValue();
                String message = (String) obj2;
                int retryCount = this.d;
                String userId = (String) this.e;
                String token = (String) this.c;
                AccCallback callback = (AccCallback) this.f;
                if (success) {
                    // The count becomes decimal text, so a count of 3 gives "Login request
                    // success, retry count=3".
                    String countText = retryCount + "";
                    BoosterReporter.INSTANCE.track("huhubooster.auth_success", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("booster_msg", "Login request success, retry count=" + countText)));
                    // Null or empty ids are skipped, so a previously stored id is not overwritten;
                    // the cached field and the saved preference change together.
                    if (!TextUtils.isEmpty(userId)) {
                        SessionStore.cachedUserId = userId;
                        SessionStore.getPreferences().edit().putString("userId", userId).apply();
                    }
                    // The token is handled on its own, so a success carrying a user id but an
                    // empty token updates only the id.
                    if (!TextUtils.isEmpty(token)) {
                        SessionStore.cachedToken = token;
                        SessionStore.getPreferences().edit().putString("token", token).apply();
                    }
                } else {
                    String countText2 = retryCount + "";
                    // With a count of 2 and message "timeout" the text ends "retry count=2,
                    // error=timeout"; a null message appears as "null".
                    BoosterReporter.INSTANCE.track("huhubooster.auth_fail", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("booster_msg", "Login request failed, retry count=" + countText2 + ", error=" + message)));
                }
                // Runs for both outcomes, after tracking and storage, so on success SessionStore
                // already holds the new values.
                callback.onSessionResult(message, success);
                break;
            case 8:
                // Kind 8: restarts ChipDefaults.ShadowScrollColumnWithDefaults; d holds its defaults.
                app.ui.chip.ChipDefaults.ShadowScrollColumnWithDefaults((androidx.compose.ui.Modifier) this.e,
                        (app.ui.chip.ChipColors) this.c, (callbacks.ClickCallback) this.f,
                        (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.j_2.D(1), this.d);
                break;
            case 9:
                // Kind 9: restarts ChipDefaults.ShadowScrollColumn with its changed flags (d).
                app.ui.chip.ChipDefaults.ShadowScrollColumn((app.ui.chip.ChipColors) this.e,
                        (androidx.compose.ui.Modifier) this.c,
                        (androidx.compose.runtime.internal.ComposableLambdaImpl) this.f,
                        (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.j_2.D(this.d | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 5 constructor.
     */
    public d0_2(int retryCount, String userId, String token, AccCallback callback) {
        this.b_3 = 5;
        this.d = retryCount;
        this.e = userId;
        this.c = token;
        this.f = callback;
    }

    /**
     * Builds kind 8, the restart of ChipDefaults.ShadowScrollColumnWithDefaults (changed is not
     * kept: the restart passes D(1)).
     */
    public d0_2(Object modifier, Object colors, Object content, int changed, int defaults) {
        this.b_3 = 8;
        this.e = modifier;
        this.c = colors;
        this.f = content;
        this.d = defaults;
    }
}
