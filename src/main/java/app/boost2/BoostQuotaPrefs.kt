package app.boost2

import android.content.Context
import app.log.VerificationLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BoostQuotaPrefs {
    companion object {
        val logger = VerificationLogger("BoostQuotaPrefsLog")
        /**
         * 判断今天是否已展示过低额度弹窗。
         */
        fun hasShownLowQuotaDialogToday(context: Context): Boolean {
            val prefs = context.applicationContext.getSharedPreferences("pz_boost_quota", Context.MODE_PRIVATE)
            // The stored day must equal today's date exactly.
            return prefs.getString("last_daily_low_quota_dialog_day", "") == todayKey()
        }

        /**
         * Keeps the last remaining boost time the server gave, shown again when a later query fails.
         */
        fun setRemainingBoostSeconds(context: Context, seconds: Int) {
            context.applicationContext.getSharedPreferences("pz_boost_quota", Context.MODE_PRIVATE)
                .edit().putInt("remaining_boost_seconds", seconds).apply()
        }

        /** The stored remaining boost time, or -1 when none was stored yet. */
        fun getRemainingBoostSeconds(context: Context): Int {
            return context.applicationContext.getSharedPreferences("pz_boost_quota", Context.MODE_PRIVATE)
                .getInt("remaining_boost_seconds", -1)
        }

        /**
         * Uses the device time zone with a midnight rollover, unlike the 01:00 Shanghai business
         * date in BoostTimeUtils.
         */
        fun todayKey(): String {
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)
            return sdf.format(Date())
        }
    }
}
