// Roles of StartupTasks that nothing builds or calls, set aside unchanged (out of the build).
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

class StartupTasksRoles(private val taskId: Int, private val label: Int = 0) {
    suspend fun run() {
        when (taskId) {
        0 -> ASDKManager.invokeAfterInitialized(
            GetProductDetailsResultListener(1, null)
        )
        2 -> MiniGameApi.fetchGameHistory()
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
        }
    }
}
