package com.varbto.utils.anr;

import android.util.Log;

/**
 * Told (through tasks.TimestampTask type 3) when a recorded ANR has been sent to its last pending
 * SDK; it logs that.
 */
public final class LoggingAnrRecorder {

    public void a(long timestamp) {
        Log.i("AnrRecorder", "ANR " + timestamp + " sent to every SDK");
    }
}
