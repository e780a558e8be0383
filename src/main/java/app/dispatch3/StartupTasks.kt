package app.dispatch3

import android.util.Log
import androidx.compose.runtime.v1_2
import app.booster2.GameBlackListManager
import app.booster3.MiniGameApi
import app.bugly.BuglyManager
import app.result.ApiSuccess
import app.core.AppContext
import app.device.IdFormatter
import app.device.JsonHolder
import app.session.SessionTimer
import app.stats.EventTracker
import app.system.SystemInfo
import app.vip.AdEvent
import app.vip.TrialGiftStore
import com.google.android.gms.internal.play_billing.s1_2
import com.renrinex.android.asdk.core.ASDKManager
import kf0.k
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import alsara.AlsaraManager

// Coroutine bodies selected by taskId
class StartupTasks(private val taskId: Int, private val label: Int = 0) {
    /**
     * Returns whatever the chosen branch yields; branches run only for side effects return Unit.
     */
    suspend fun run(): Any = when (taskId) {
        0 -> ASDKManager.invokeAfterInitialized(
            GetProductDetailsResultListener(1, null)
        )
        1 -> {
            val result = GameBlackListManager.fetchBlackList()
            // Only a successful fetch is saved, so any other result leaves the previously stored
            // list in place.
            val success = result as? ApiSuccess<*>
            if (success != null) {
                val games = success.data as List<String>
                val gamesJsonStr = JsonHolder.json.encodeToString(ListSerializer(String.serializer()), games)
                GameBlackListManager.logger.log(3, "recordBlackGames2Sp, gamesJsonStr: $gamesJsonStr")
                val preferences = AppContext.preferences()
                // With no preferences available, the list is logged but not saved.
                if (preferences != null) {
                    val editor = preferences.edit()
                    editor.putString("black_games_key", gamesJsonStr)
                    editor.apply()
                }
            }
            Unit
        }
        2 -> MiniGameApi.fetchGameHistory()
        // Reports the session duration every minute, forever
        3 -> while (true) {
            val params = LinkedHashMap<String, Any>()
            // Elapsed whole seconds, e.g. now 1,000,120 s minus a start of 1,000,000 s gives 120.
            params["duration"] = System.currentTimeMillis() / 1000 - SessionTimer.startSeconds
            EventTracker.track("heartbeat", params)
            delay(60000L)
        }
        // With the default label of 0 this is false.
        4 -> label > 0
        5 -> k.p(TrialGiftStore.state, v1_2(2, null, 3))
        6 -> k.p(TrialGiftStore.state, v1_2(2, null, 4))
        7 -> {
            delay(3000L)
            val androidId = IdFormatter.format(SystemInfo.androidId())
            val alsara = AlsaraManager.getInstance().getAlsara()
            for ((key, value) in mapOf("andId" to androidId, "alsara" to alsara)) {
                val context = AppContext.context()
                // Each key is skipped with an error log until Bugly is initialized; there is no
                // retry.
                if (!BuglyManager.isInitialized) {
                    Log.e("Bugly_Init", "put user data failed, pls init monitor first!")
                    continue
                }
                BuglyManager.putUserData(context, key, value)
            }
            Unit
        }
        else -> {
            // Nothing is sent while c is null.
            s1_2.c?.send(AdEvent.REWARDED_AD_COMPLETED)
            Unit
        }
    }
}
