/*
 * Decides whether a stored entry needs a new token: it is stale when the token is empty or when it
 * expires within one hour from now.
 */
package retry;

import android.text.TextUtils;

import app.monitor.StackTraceTrimmer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import store.StoredEntry;

public final class ExpiryChecker {
    public static final long ONE_HOUR_SECONDS = 3600;
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static ExpiryChecker instance;
    public final StackTraceTrimmer clock;

    public ExpiryChecker(StackTraceTrimmer stackTraceTrimmer) {
        this.clock = stackTraceTrimmer;
    }

    public final boolean isStale(StoredEntry entry) {
        // All values are in seconds. For example, an entry issued at 1000 with a 4000 lifetime
        // expires at 5000, so it is stale once the current time passes 1400.
        return TextUtils.isEmpty(entry.token) || entry.issuedAtSecs + entry.expiresInSecs < ONE_HOUR_SECONDS + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }
}
