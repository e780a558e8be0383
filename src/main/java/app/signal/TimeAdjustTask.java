/*
 * Handles one time-adjust result and sets TimeSyncClient.adjusting back to false on every path
 * through run. A result counts as success only when errorType and errorCode are both 0. In that
 * case a nonzero status is logged, and a serverTime of 0 or less is logged as a failed response.
 * Any other result is logged with its code and type.
 */
package app.signal;

import com.tencent.mars.xlog.Log;

public final class TimeAdjustTask implements Runnable {
    public final int errorType;
    public final int errorCode;
    public final int status;
    public final String description;
    public final long serverTime;

    public TimeAdjustTask(int i, int i2, int i3, String str, long j) {
        this.errorType = i;
        this.errorCode = i2;
        this.status = i3;
        this.description = str;
        this.serverTime = j;
    }

    @Override
    public final void run() {
        int i = this.errorCode;
        int type = this.errorType;
        // Example: errorType 0 with errorCode 5 goes to the failure log, while errorType 0,
        // errorCode 0 and status 3 logs the status and then checks serverTime.
        if (type == 0 && i == 0) {
            if (this.status != 0) {
                Object[] objArr = {Integer.valueOf(this.status), this.description};
                try {
                    Log.d("HyTimeSyncClient 对时", "rsp status: %d, desc: %s", objArr);
                } catch (UnsatisfiedLinkError e) {
                }
            }
            long j = this.serverTime;
            if (j <= 0) {
                try {
                    Log.e("HyTimeSyncClient 对时", "get rspServerTime failed");
                } catch (UnsatisfiedLinkError e2) {
                }
                TimeSyncClient.adjusting.set(false);
                return;
            }
            Object[] objArr2 = {Long.valueOf(j)};
            try {
                // A valid server time is only logged here; this task sets no clock itself.
                Log.i("HyTimeSyncClient 对时", "adjust server time: %d", objArr2);
            } catch (UnsatisfiedLinkError e) {
            }
            TimeSyncClient.adjusting.set(false);
            return;
        }
        Object[] objArr3 = {Integer.valueOf(i), Integer.valueOf(type)};
        try {
            Log.e("HyTimeSyncClient 对时", "adjust failed, errorCode:%d, errorType:%d", objArr3);
        } catch (UnsatisfiedLinkError e3) {
        }
        TimeSyncClient.adjusting.set(false);
    }
}
