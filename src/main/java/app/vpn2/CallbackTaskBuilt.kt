package app.vpn2

/**
 * The mode decides how payload and extra are cast. Mode 0 is controller/session; the modes that
 * nothing builds are set aside in CallbackTaskRoles. A wrong pairing throws ClassCastException.
 */
class CallbackTask(private val mode: Int, private val payload: Any?, private val extra: Any?) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                (payload as VpnController).reportStats(extra as ServiceSession, false)
                return
            }
            else -> throw IllegalArgumentException("CallbackTask mode $mode")
        }
    }
}
