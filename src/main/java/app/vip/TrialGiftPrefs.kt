/*
 * Reads trial gift popup flags from the private pz_popup preferences of the application context.
 * Shown today means the stored day string is not blank and equals BoostQuotaPrefs.todayKey. Shown
 * ever means either the boolean flag is set or a non-blank gift id is stored.
 */
package app.vip

import android.content.Context
import android.content.SharedPreferences
import app.boost2.BoostQuotaPrefs
import app.log.VerificationLogger

object TrialGiftPrefs {
    val log = VerificationLogger("PopupPrefs")

    fun isTrialGiftShownToday(context: Context): Boolean {
        val lastDay = getPopupPrefs(context).getString("trial_gift_shown_day", null)
        return !lastDay.isNullOrBlank() && lastDay == BoostQuotaPrefs.todayKey()
    }

    fun hasEverShownTrialGift(context: Context): Boolean {
        val prefs = getPopupPrefs(context)
        return prefs.getBoolean("trial_gift_shown_ever", false) ||
            prefs.getString("trial_gift_shown_id", null)?.isNotBlank() == true
    }

    fun getPopupPrefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("pz_popup", Context.MODE_PRIVATE)

}
