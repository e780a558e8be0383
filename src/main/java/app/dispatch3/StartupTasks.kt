package app.dispatch3

import app.booster2.GameBlackListManager
import app.result.ApiSuccess
import app.core.AppContext
import app.device.JsonHolder
import app.pay.reporting.PaymentAnalytics
import analytics.DeviceInfoReporter
import app.vip.TokenWakeLock
import com.google.android.gms.internal.play_billing.s1_2
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// Coroutine bodies selected by taskId: 1 saves the game black list (app start), 3 the heartbeat
// (payment analytics), any other the rewarded-ad completion (boost time reward). The other bodies,
// started nowhere, stand aside in StartupTasksRoles.
class StartupTasks(private val taskId: Int, private val label: Int = 0) {
    /**
     * Returns whatever the chosen branch yields; branches run only for side effects return Unit.
     */
    suspend fun run(): Any = when (taskId) {
        1 -> {
            val result = GameBlackListManager.fetchBlackList()
            // Only a successful fetch is saved, so any other result leaves the previously stored
            // list in place.
            val success = result as? ApiSuccess<*>
            if (success != null) {
                val games = success.data as List<String>
                val gamesJsonStr = JsonHolder.json.encodeToString(ListSerializer(String.serializer()), games)
                GameBlackListManager.log.log(3, "recordBlackGames2Sp, gamesJsonStr: $gamesJsonStr")
                val preferences = AppContext.getPrefs()
                // With no preferences available, the list is logged but not saved.
                if (preferences != null) {
                    val editor = preferences.edit()
                    editor.putString("black_games_key", gamesJsonStr)
                    editor.apply()
                }
            }
            Unit
        }
        // Reports the session duration every minute, forever
        3 -> while (true) {
            val params = LinkedHashMap<String, Any?>()
            // Elapsed whole seconds, e.g. now 1,000,120 s minus a start of 1,000,000 s gives 120.
            params["duration"] = System.currentTimeMillis() / 1000 - PaymentAnalytics.startTimeSeconds
            DeviceInfoReporter.reportEvent("heartbeat", params)
            delay(60000L)
        }
        else -> {
            // Nothing is sent while c is null.
            s1_2.c?.refresh(TokenWakeLock.REWARDED_AD_COMPLETED)
            Unit
        }
    }
}
