package app.stats

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day-keyed usage records in a preferences store: each record is a set of the days it was used on;
 * [COUNT_KEY] holds how many records were used today.
 */
class DailyUsageStore {
    /** The day [timeMs] falls on, as the records keep it (yyyy-MM-dd, local time). */
    fun formatDay(timeMs: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMs))

    companion object {
        @JvmField val COUNT_KEY = k7.e<Long>("daily_usage_count")
    }
}
