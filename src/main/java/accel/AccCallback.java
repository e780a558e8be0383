package accel;

import com.seldenia.booster.dto.StartAccRes;

/**
 * The booster's acceleration callbacks: the start-acceleration result (StartAccRetryCallback,
 * from AccelRequestCallback) and the session (auth) result that the login request hands back.
 */
public interface AccCallback {
    void onStartAccResult(boolean success, String message, StartAccRes result);

    void onSessionResult(String message, boolean success);
}
