package androidx.appcompat.app

import android.content.Context
import app.boost2.BoostRewardRetryManager
import app.booster2.BoosterSessions

/** Posted start-up work that needs the application context; [kind] picks which. */
class o(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // BoosterSessions.ensureSdkInitialized off the main thread
            7 -> BoosterSessions.ensureSdkInitializedForApplicationHost(context)
            // MyBoostTimeActivity.onCreate, on the reward retry executor
            8 -> BoostRewardRetryManager.init(context)
        }
    }
}
