package app.vip;

import app.booster.DurationMarker;
import app.callback.PayErrorReporter;

/**
 * Builds, on each invoke, one log line for an SDK boost admission result: package name, success
 * flag, duration in seconds, the message after PayErrorReporter.sanitizeMessage, and the simple
 * class name of the result marker.
 */
public final class SdkBoostResultLog implements kotlin.jvm.functions.Function0 {
    public final long durationSec;
    public final String message;
    public final String packageName;
    public final DurationMarker result;
    public final boolean success;

    public SdkBoostResultLog(String str, boolean z, long j, String str2, DurationMarker durationMarker) {
        this.packageName = str;
        this.success = z;
        this.durationSec = j;
        this.message = str2;
        this.result = durationMarker;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("checkSDKBoostAdmission.onResult packageName=");
        sb.append(this.packageName);
        sb.append(" success=");
        sb.append(this.success);
        sb.append(" durationSec=");
        sb.append(this.durationSec);
        sb.append(" msg=");
        String str = this.message;
        // A null message becomes the empty string before it is sanitized.
        sb.append(PayErrorReporter.sanitizeMessage(str == null ? "" : str));
        sb.append(" result=");
        // result must be non-null here, or getClass throws NullPointerException.
        sb.append(this.result.getClass().getSimpleName());
        return sb.toString();
    }
}
