package com.varbto.utils.crash;

import android.util.Log;

/**
 * Told (through tasks.TimestampTask's crash type) when a recorded crash has been sent to its last
 * pending SDK; it logs that.
 */
public final class LoggingCrashRecorder {

    public void a(long timestamp) {
        Log.i("CrashRecorder", "crash " + timestamp + " sent to every SDK");
    }
}
