package ping

import com.seldenia.booster.HuHuSolteZo

/**
 * Posted on the main thread by a ping loop tick that finds no active network: the app's ping
 * listener is told that no ping could be made, as startAccPing tells it when it cannot start.
 */
class NoNetworkTask private constructor() : Runnable {

    override fun run() {
        HuHuSolteZo.pingListener?.onResultCallback(false, "network unavailable, can't ping", 0, null)
    }

    companion object {
        @JvmField
        val INSTANCE = NoNetworkTask()
    }
}
