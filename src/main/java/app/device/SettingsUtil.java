package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import chunks.ChunkResult;
import coroutine.state.CoroutineContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The app's own settings, kept in its settings file "app_acc_sp" (the file SettingsActivity, LanguageManager and GameIdentity read). */
public final class SettingsUtil {
    private SettingsUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_acc_sp", Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when the key was never set (as AlsaraListener reads this store). */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Suspends until state has its value and gives it (at once when it is already there). Written as
     * the state machine that CoroutineContinuation resumes: label 1 is the wait, state the spilled
     * holder.
     */
    public static Object awaitValue(ChunkResult state, Continuation<Object> completion) {
        CoroutineContinuation continuation;
        if (completion instanceof CoroutineContinuation
                && (((CoroutineContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (CoroutineContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new CoroutineContinuation(completion);
        }
        Object result = continuation.result;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                continuation.state = state;
                continuation.label = 1;
                if (state.await(IntrinsicsKt.intercepted(continuation))) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                continuation.state = null;
                return state.getValue();
            case 1:
                ResultKt.throwOnFailure(result);
                continuation.state = null;
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
