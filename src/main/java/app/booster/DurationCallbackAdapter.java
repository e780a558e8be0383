/*
 * Adapts a plain GameDurationCallback to the GameDurationDetailCallback interface. The
 * four-argument onResult logs the outcome and then forwards it. A wrapped callback that is itself
 * a detail callback receives all four values. Any other wrapped callback gets the three-argument
 * form, and the second long is dropped. The three-argument override hands off to the interface's
 * DefaultImpls with this adapter as the receiver.
 */
package app.booster;

import app.log.VerificationLogger;
import app.text.NumericParser;
import app.text.StringUtils;

import com.seldenia.booster.api.GameDurationCallback;
import com.seldenia.booster.api.GameDurationDetailCallback;

public final class DurationCallbackAdapter implements GameDurationDetailCallback {
    public final GameDurationCallback callback;

    public DurationCallbackAdapter(GameDurationCallback gameDurationCallback) {
        this.callback = gameDurationCallback;
    }

    @Override // com.seldenia.booster.api.GameDurationDetailCallback
    public final void onResult(boolean z, long j, String str) {
        GameDurationDetailCallback.DefaultImpls.onResult(this, z, j, str);
    }

    @Override // com.seldenia.booster.api.GameDurationDetailCallback
    public final void onResult(boolean z, long j, long j2, String str) {
        try {
            // Only short, purely numeric error strings are logged verbatim
            String str2 = 1 <= (str != null ? str.length() : 0) && (str != null ? str.length() : 0) < 13 && NumericParser.parseOrNull(str) != null ? str : null;
            VerificationLogger verificationLogger = GameDurationHelper.logger;
            Object[] objArr = new Object[5];
            objArr[0] = Boolean.valueOf(z);
            objArr[1] = Long.valueOf(j);
            objArr[2] = Long.valueOf(j2);
            // Non-numeric error text reaches the log only as this presence flag.
            objArr[3] = Boolean.valueOf(!(str == null || StringUtils.isBlank(str)));
            objArr[4] = str2;
            verificationLogger.logFormattedArgs(4, "duration_callback success={} ad_seconds={} member_seconds={} error_present={} numeric_error_code={}", objArr);
        } catch (Exception unused) {
        }
        GameDurationCallback gameDurationCallback = this.callback;
        if (gameDurationCallback instanceof GameDurationDetailCallback) {
            ((GameDurationDetailCallback) gameDurationCallback).onResult(z, j, j2, str);
        } else {
            // The member seconds j2 are not passed on here.
            gameDurationCallback.onResult(z, j, str);
        }
    }
}
