package app.booster.task3

import XrayCore.LogCallback
import android.util.Log
import booster.request.XrayLifecycleManager
import com.seldenia.booster.utils.BoosterGlobals
import app.adreport.MaxAdRevenueReporter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import java.util.concurrent.atomic.AtomicBoolean
import app.reward.MaxRewardEngine

/**
 * Shared callback implementation; [kind] selects the behaviour (kind 6: the MAX reward ad's revenue listener;
 * kind 5: the Xray core's log callback, XrayLifecycleManager.logCallback).
 */
class CallbackAdapter(@JvmField val kind: Int) :
    MaxAdRevenueListener,
    LogCallback {

    /**
     * Revenue is reported at most once. The flag is set only when reportRevenue returns true, so a
     * report that fails is tried again on the next callback.
     */
    override fun onAdRevenuePaid(paidAd: MaxAd) {
        val attached: AtomicBoolean = MaxRewardEngine.revenueListenerAttached
        if (attached.get()) {
            MaxRewardEngine.LOG.log(
                3, "max reward revenue duplicated, ignored"
            )
        } else if (MaxAdRevenueReporter.reportRevenue(paidAd)) {
            attached.set(true)
        }
    }

    /**
     * The whole body runs inside try, so no Throwable reaches the caller. That includes the
     * NullPointerException raised when log is null.
     */
    override fun onLog(logLevel: Int, log: String?) {
        try {
            if (!XrayLifecycleManager.logCallbackRegistered) {
                return
            }
            val message = log!!
            // Level 1 maps to error and 2 to warn. Every other value maps to info. logCallback is
            // invoked in addition to the logger, or in addition to android.util.Log when there is
            // no logger.
            when (logLevel) {
                1 -> {
                    BoosterGlobals.logCallback?.invoke(
                        Log.ERROR, "XrayCore", message
                    )
                    val logger = BoosterGlobals.logger
                    if (logger != null) {
                        logger.e("XrayCore", message)
                    } else {
                        Log.e("XrayCore", message)
                    }
                }
                2 -> {
                    BoosterGlobals.logCallback?.invoke(
                        Log.WARN, "XrayCore", message
                    )
                    val logger = BoosterGlobals.logger
                    if (logger != null) {
                        logger.w("XrayCore", message)
                    } else {
                        Log.w("XrayCore", message)
                    }
                }
                else -> {
                    BoosterGlobals.logCallback?.invoke(
                        Log.INFO, "XrayCore", message
                    )
                    val logger = BoosterGlobals.logger
                    if (logger != null) {
                        logger.i("XrayCore", message)
                    } else {
                        Log.i("XrayCore", message)
                    }
                }
            }
        } catch (t: Throwable) {
            try {
                // Only the exception class name is logged, not its message, and a second failure
                // is swallowed.
                Log.w("NativeCallback", "LogCallback.OnLog failed: ${t.javaClass.name}")
            } catch (_: Throwable) {
                // Failures while reporting the failure are ignored.
            }
        }
    }
}
