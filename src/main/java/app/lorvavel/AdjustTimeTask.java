/*
 * Carries the result of a time adjustment (error type and code, response status and description,
 * server time). When run, it logs the outcome and clears TimeSyncClient.syncing. Every branch
 * clears the flag, and that is what lets a later TimeSyncTimerTask run send a new request, because
 * a run only sends one after it switches the flag from false to true.
 */
package app.lorvavel;

import com.tencent.mars.xlog.Log;

public final class AdjustTimeTask implements Runnable {
    public final int errorCode;
    public final int errorType;
    public final String rspDesc;
    public final int rspStatus;
    public final long serverTime;

    /**
     * The parameter order differs from the field order: errorType comes before errorCode.
     */
    public AdjustTimeTask(int errorType, int errorCode, int rspStatusCode, String rspDesc, long rspServerTime) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.rspStatus = rspStatusCode;
        this.rspDesc = rspDesc;
        this.serverTime = rspServerTime;
    }

    @Override
    public final void run() {
        int errorCodeLocal = this.errorCode;
        int errorType = this.errorType;
        // Success needs both errorType and errorCode to be zero; a nonzero rspStatus is only
        // logged and does not count as a failure.
        if (errorType == 0 && errorCodeLocal == 0) {
            if (this.rspStatus != 0) {
                // UnsatisfiedLinkError is swallowed so a missing native logging library cannot
                // stop the flag reset below.
                try {
                    Log.d("HyTimeSyncClient 对时", "rsp status: %d, desc: %s", new Object[]{this.rspStatus, this.rspDesc});
                } catch (UnsatisfiedLinkError ignored) {
                }
            }

            long serverTimeLocal = this.serverTime;
            // A zero or negative server time counts as a failed read; a positive one is only
            // logged here.
            if (serverTimeLocal <= 0L) {
                try {
                    Log.e("HyTimeSyncClient 对时", "get rspServerTime failed");
                } catch (UnsatisfiedLinkError ignored) {
                }
                TimeSyncClient.syncing.set(false);
            } else {
                try {
                    Log.i("HyTimeSyncClient 对时", "adjust server time: %d", new Object[]{serverTimeLocal});
                } catch (UnsatisfiedLinkError ignored) {
                }
                TimeSyncClient.syncing.set(false);
            }
        } else {
            try {
                Log.e("HyTimeSyncClient 对时", "adjust failed, errorCode:%d, errorType:%d", new Object[]{errorCodeLocal, errorType});
            } catch (UnsatisfiedLinkError ignored) {
            }
            TimeSyncClient.syncing.set(false);
        }
    }
}
