/*
 * Keeps a count of consecutive upload failures and the time of the last one in SharedPreferences,
 * so both survive process restarts. recordOutcome updates them, and the constructor reloads them
 * only when the stored sign matches the current constants.
 */
package app.diag

import android.content.Context
import java.util.concurrent.TimeUnit

internal class FuseLimiter(context: Context) {

    private val prefs =
        context.getSharedPreferences("tddiag_fuse_limiter", Context.MODE_PRIVATE)

    private var uploadFailCount: Int
    private var lastUploadFailTime: Long
    /**
     * Six hours, which is 21,600,000 ms.
     */
    private val fuseWindowMillis = TimeUnit.HOURS.toMillis(6)

    init {
        try {
            // The sign is "10/21600000"; changing either constant discards the stored state. A
            // stored value of the wrong type throws ClassCastException, which also starts from
            // zero.
            val fuseSign = "$MAX_FAIL_COUNT/$fuseWindowMillis"
            if (fuseSign == prefs.getString("upload_fuse_sign", null)) {
                uploadFailCount = prefs.getInt("upload_fuse_events", 0)
                lastUploadFailTime = prefs.getLong("upload_fuse_time", 0)
            } else {
                uploadFailCount = 0
                lastUploadFailTime = 0
            }
        } catch (e: ClassCastException) {
            uploadFailCount = 0
            lastUploadFailTime = 0
        }
    }

    fun recordOutcome(success: Boolean) {
        val window = fuseWindowMillis
        if (success) {
            if (uploadFailCount == 0) {
                return
            }
            uploadFailCount = 0
            // A success after failures clears the count and records now; a success with no
            // failures returns without writing.
            lastUploadFailTime = System.currentTimeMillis()
        } else {
            val now = System.currentTimeMillis()
            if (uploadFailCount > 0) {
                // If the last failure is at least six hours old, or lies in the future after a
                // clock change, the count restarts, so the lines below set it to 1.
                if (lastUploadFailTime > now || lastUploadFailTime + window <= now) {
                    uploadFailCount = 0
                    lastUploadFailTime = now
                }
            }

            uploadFailCount += 1
            lastUploadFailTime = now
        }

        // apply() writes asynchronously.
        prefs.edit()
            .putString("upload_fuse_sign", "$MAX_FAIL_COUNT/$window")
            .putInt("upload_fuse_events", uploadFailCount)
            .putLong("upload_fuse_time", lastUploadFailTime)
            .apply()
    }

    companion object {
        private const val MAX_FAIL_COUNT = 10

    }
}
