package app.item

import android.os.Handler
import android.os.HandlerThread
import android.util.AtomicFile
import app.core.AppContext
import app.minigame.WxMiniGameLauncher
import com.tencent.minigame.wrapper.extendcommon.ShortcutFailReason
import com.tencent.minigame.wrapper.extendcommon.ShortcutLaunchFailedCallback
import app.vip.PollingContext
import app.vip.VipPaymentTrace
import app.vip.VipReportHelper
import androidx.lifecycle.MutableLiveData
import org.json.JSONArray
import java.io.File
import kotlin.math.min

/**
 * Each kind builds one value on demand; kinds with no branch of their own yield Unit. Kind 6 is the
 * mini-game shortcut's launch-failure callback, which logs the failure.
 */
class ComponentFactory(
    private val kind: Int,
) : () -> Any?, ShortcutLaunchFailedCallback {
    override fun onFailed(appId: String, reason: ShortcutFailReason, rawCode: Int, msg: String) {
        WxMiniGameLauncher.logLaunchFailure(appId, "$reason rawCode=$rawCode msg=$msg")
    }

    override fun invoke(): Any? =
        when (kind) {
            6 -> null
            9 -> MutableLiveData<Any?>()
            18 -> true
            // The no-backup directory keeps this file out of device backups.
            20 -> AtomicFile(File(AppContext.get().getNoBackupFilesDir(), "vip_payment_cancel.json"))
            21 ->
                PollingContext(
                    VipPaymentTrace.scope,
                    VipPaymentTrace::currentAccount,
                    VipPaymentTrace::unresolvedOrders,
                    VipPaymentTrace::reconcileOrder,
                )
            22 -> AppContext.get().getSharedPreferences("vip_payment_trace", 0)
            23 -> {
                // LinkedHashMap keeps stored order; a later record with the same attempt_id
                // replaces the earlier one.
                val records = LinkedHashMap<String, Map<String, String>>()
                try {
                    val json = VipPaymentTrace.prefs.getString("records", "[]") ?: ""
                    // Stored JSON longer than 512 * 1024 = 524,288 chars is ignored, giving an
                    // empty map.
                    if (json.length <= 512 * 1024) {
                        val array = JSONArray(json)
                        // Only the first 100 entries are read; any beyond that are dropped.
                        val max = min(array.length(), 100)
                        for (index in 0 until max) {
                            val item = array.getJSONObject(index)
                            val values = buildMap<String, String> {
                                for (key in item.keys()) {
                                    put(key, item.optString(key))
                                }
                            }.toMutableMap()
                            // Records without a numeric attempt_time_ms are skipped.
                            val attemptedAt = values["attempt_time_ms"]?.toLongOrNull() ?: continue
                            // Keeps records from the last 7 days (604,800,000 ms); a future
                            // timestamp gives a negative difference and is dropped.
                            if (System.currentTimeMillis() - attemptedAt in 0..604_800_000L) {
                                val id = values["attempt_id"] ?: continue
                                records[id] = values
                            }
                        }
                    }
                } catch (error: Exception) {
                    // On any parse error the records collected so far are still returned.
                    VipReportHelper.logError(error, "VIPPaymentTrace.load", "Unable to restore trace records")
                }
                records
            }
            25 -> {
                WxMiniGameLauncher.run {
                    // The pending dismiss timeout is cancelled before the dialog and its
                    // references are cleared.
                    mainHandler.removeCallbacks(dispatcher)
                    shortcutDialog?.dismiss()
                    shortcutDialog = null
                    shortcutDialogActivity = null
                }
                Unit
            }
            26 -> WxMiniGameLauncher.unityInitialized
            27 -> true
            // Starts a dedicated thread so work posted to this handler stays off the main thread.
            28 -> Handler(HandlerThread("weapp-init").apply { start() }.looper)
            else -> Unit
        }
}
