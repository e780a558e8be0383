package app.monitor2

import android.text.TextUtils
import android.view.ViewGroup
import app.log.VerificationLogger
import app.netrequest.AbstractTransport
import app.shared2.SharedResources
import app.resource.ResourceHandle
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.measurement.y3_2
import com.dallevex.lorvavel.core.LorvaVelClient
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper
import com.dallevex.mtp.hyns.api.NSUserInfoApi
import com.dallevex.mtp.hyns.NetConfig

/**
 * The program builds it as the net service's user-info API (InitTask, MtpMarsTransporter: dynamic
 * config and login state handed on to the LorvaVel client) and as a rewarded ad's reward listener
 * (GamRewardedAd); the other roles are set aside in MonitorBridgeRoles.
 */
class MonitorBridge : NSUserInfoApi, OnUserEarnedRewardListener {

    override fun updateDynamicConfig(payload: Map<String, String>?) {
        val c: NetConfig = NetConfig.getInstance()
        // Every flag on the shared NetConfig object is written under its lock, so readers that take
        // the same lock see one consistent set.
        synchronized(c) {
            // return@synchronized leaves only the locked block. A null or empty payload keeps the
            // current flags but is still forwarded to LorvaVelClient below.
            if (payload.isNullOrEmpty()) {
                SharedResources.configStore.debug("HyNSInnerConfig", "setDynamicConfig empty")
                return@synchronized
            }
            val ns = payload["ns.ns_monitor_control_hyns"] as String?
            c.traceEnabled = "0" != ns
            val signal = payload["ns.ns_monitor_control_lorvavel"] as String?
            c.reportEnabled = "0" != signal
            val enableMon = payload["ns.ns_monitor_control"] as String?
            if (!TextUtils.isEmpty(enableMon) && "0" != enableMon) {
                "false" == enableMon
            }
            // A trace value of "1" forces traceEnabled, reportEnabled and uidTraceIdOpen on, overriding the ns and signal keys above.
            // Any other value only clears uidTraceIdOpen.
            val trace = payload["trace.enableTrace"] as String?
            if ("1" == trace) {
                c.traceEnabled = true
                c.reportEnabled = true
                c.uidTraceIdOpen = true
            } else {
                c.uidTraceIdOpen = false
            }
            // True only when the key is present and equals "1".
            c.normalDetectDisabled =
                payload["ns.normal_detect_disable"] != null && payload["ns.normal_detect_disable"] as String? == "1"
            // When the key is absent, the previous value of c.enabled is kept.
            if (payload["ns.ns_monitor_uuid_api_new"] != null) {
                c.enabled = (payload["ns.ns_monitor_uuid_api_new"] as String?) != "0"
            }
            // One try covers all three parses. If the threshold is "abc", the frequency and
            // interval keep their old values, and values parsed earlier stay set.
            try {
                if (payload["ns.normal_detect_threshold"] != null) {
                    c.normalErrorThreshold = Integer.parseInt(payload["ns.normal_detect_threshold"] as String?)
                }
                if (payload["ns.normal_detect_frequency"] != null) {
                    c.normalDetectFrequency = Integer.parseInt(payload["ns.normal_detect_frequency"] as String?)
                }
                if (payload["ns.normal_detect_interval"] != null) {
                    c.normalDetectInterval = Integer.parseInt(payload["ns.normal_detect_interval"] as String?)
                }
            } catch (e: Exception) {
                val handle = SharedResources.configStore.handle as ResourceHandle?
                if (handle != null) {
                    (handle.writer as VerificationLogger).logRaw(
                        4,
                        "[" + y3_2.B("NetServiceHyNSInnerConfig") + "] It is not number. " + e.toString()
                    )
                }
            }
            SharedResources.configStore.info(
                "NetServiceHyNSInnerConfig",
                "set dy config enable_ns_mon=%s, ns_mon=%s, lorvavel_mon=%s, uidTraceIdOpen=%s, error_detect=%s, closeNormalDetect:%s n:%s/signal:%s/trace:%s, mUUIDApiNew:%s",
                true,
                c.traceEnabled,
                c.reportEnabled,
                c.uidTraceIdOpen,
                false,
                c.normalDetectDisabled,
                ns,
                signal,
                trace,
                c.enabled
            )
        }
        // Runs outside the lock and for every payload, including null or empty.
        LorvaVelClient.getInstance().updateDynamicConfig(payload)
    }

    override fun updateIsLogin(isLogin: Boolean) {
        LorvaVelWrapper.getInstance().updateIsLogin(isLogin)
    }

    override fun updateToken(token: String?) {
        LorvaVelWrapper.getInstance().updateToken(token)
    }

    override fun updateUid(uid: Long) {
        LorvaVelWrapper.getInstance().updateUid(uid)
    }

    override fun updateTokenType(tokenType: Int) {
        LorvaVelWrapper.getInstance().updateTokenType(tokenType)
    }

    override fun updateUserInfo(app: AbstractTransport) {
        throw NullPointerException()
    }

    override fun onUserEarnedReward(p0: RewardItem) {

    }

    override fun updateAppSrc(appSrc: String?) {
        LorvaVelWrapper.getInstance().updateAppSrc(appSrc)
    }

    companion object {
        @JvmStatic
        fun clearViews(group: ViewGroup) {
            group.removeAllViews()
        }

    }
}
