// Roles of ConnectCallback that nothing builds or calls, set aside unchanged (out of the build).
package app.booster2

import androidx.compose.runtime.c3_2
import vpn.ApiFailure
import vpn.VpnPermissionResult
import vpn.ListResult
import app.connect.StartConnectCallback
import app.device.SettingsUtil
import app.ui.DisplayUtils
import app.ui.DrawScope
import app.util.MathUtils
import booster.BoosterStatusBase
import booster.BoosterType
import com.applovin.impl.l9_2
import com.obsator.booster.ConnectFailureReason

/**
 * kind selects the role: 0 handles a booster type name fetched for a connect, 2 handles a VPN
 * permission result, and any other value draws a progress indicator. manager and the argument are
 * cast according to kind.
 */
class ConnectCallbackRoles : Function1<Any?, Unit> {
    val kind: Int
    val manager: Any?
    val requestId: Long

    constructor(requestId: Long, manager: Any?, kind: Int) {
        this.kind = kind
        this.requestId = requestId
        this.manager = manager
    }

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val m = manager as SolteZoManager
                val s = o as String
                // Kinds 0 and 2 act only while requestId equals m.generation, so callbacks from a
                // superseded connect attempt are ignored. A manager that is not ready to connect
                // then fails with NetWorkFail.
                if (requestId == m.generation) {
                    if (!m.isReadyToConnect()) {
                        m.failConnect(ConnectFailureReason.NetWorkFail)
                    } else {
                        // Look up the booster type by its enum constant name
                        val byName = BoosterType.values().associateBy { it.name }
                        // Matching against the enum names is exact and case-sensitive, so an
                        // unknown or differently cased name gives null and the connect fails with
                        // NoValidBoosterWhenStart.
                        val type = if (byName.containsKey(s)) byName[s] else null
                        SolteZoManager.log.logRaw(4, "fetch form service, " + type)
                        if (type == null) {
                            m.failConnect(ConnectFailureReason.NoValidBoosterWhenStart)
                        } else {
                            m.solteZo = SettingsUtil.fromType(type)
                            // The current generation is captured here and given to
                            // StartConnectCallback, so its later callback can be checked against
                            // it.
                            val generation = m.generation
                            m.initSolteZo("startConnect ", StartConnectCallback(generation, m))
                        }
                    }
                }
            }
            2 -> {
                val m = manager as SolteZoManager
                val result = o as VpnPermissionResult
                if (requestId == m.generation) {
                    if (!m.isReadyToConnect()) {
                        m.failConnect(ConnectFailureReason.NetWorkFail)
                    } else {
                        // An ApiFailure passes its errorCode and a ListResult passes -1; any other
                        // result type does nothing.
                        when (result) {
                            is ApiFailure -> m.startConnectAfterPermission(result.errorCode)
                            is ListResult -> m.startConnectAfterPermission(-1)
                        }
                    }
                }
            }
            else -> {
                val progress = manager as c3_2<*>
                val scope = o as DrawScope?
                DisplayUtils.drawProgress(
                    MathUtils.clamp((progress.value as Number).toFloat(), 0.0f, 1.0f), 118, requestId, 0L, scope
                )
            }
        }
    }
}
