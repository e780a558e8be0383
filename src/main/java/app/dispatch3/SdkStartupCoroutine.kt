/*
 * Startup helpers written as suspend functions. One logs whichever device identifiers can be read;
 * others return shared instances or log the Kotlin runtime version. refreshPolling restarts a
 * polling job whenever the current user id changes. Only refreshPolling keeps state, all of it in
 * the object held by attemptsLazy.
 */
package app.dispatch3

import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.internal.ads.hy0
import com.tencent.qmsp.sdk.u.U
import com.renrinex.android.asdk.core.ASDKManager
import app.vip.VipPaymentTrace as AnalyticsTracker2
import app.vip.RetryPollingTask
import io.bidmachine.core.Logger
import kotlin.KotlinVersion
import kotlinx.coroutines.launch

internal class SdkStartupCoroutine {

    suspend fun runInitLog() {
        // Each identifier is read in its own try, so one failure leaves that value empty without
        // stopping the others.
        var androidId = ""
        try {
            androidId = Settings.Secure.getString(ASDKManager.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            // ignore
        }
        var gaid = ""
        try {
            gaid = AdvertisingIdClient.getAdvertisingIdInfo(ASDKManager.app).id ?: ""
        } catch (e: Exception) {
            // ignore
        }
        // Nullable, so whatever the call returns is logged as is, with no default to empty.
        var oaid: String? = ""
        try {
            oaid = U.getOAIDSync(ASDKManager.app)
        } catch (e: Exception) {
            // ignore
        }
        ASDKManager.logger.info("ASDK init succeed, your android_id=$androidId, gaid=$gaid, oaid=$oaid")
    }

    suspend fun loadDefaultInstance(): hy0 {
        return hy0.C()
    }

    suspend fun logKotlinVersion() {
        Logger.d("BidMachine", "Kotlin runtime version is ${KotlinVersion.CURRENT}")
    }

    suspend fun refreshPolling() {
        val state = AnalyticsTracker2.attemptsLazy.value
        val userId = state.currentUserId()
        // 键值未变且任务仍在运行时直接返回。
        if (userId == state.lastResult && state.job != null && state.job!!.isActive) return
        // The old job is cancelled before the new id is recorded and a new job is launched. The
        // same id with an inactive job also relaunches.
        state.job?.cancel()
        state.lastResult = userId
        // A null id leaves no job running until a later call brings a non-null id.
        if (userId == null) {
            state.job = null
        } else {
            state.job = state.scope.launch { RetryPollingTask(state, userId).invoke(this) }
        }
    }

    suspend fun frameChoreographer(): android.view.Choreographer {
        return android.view.Choreographer.getInstance()
    }
}
