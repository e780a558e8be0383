package accelerate

import app.booster.callback.BoosterAccStatusListener
import app.booster2.ConnectCallback
import app.booster2.SolteZoManager
import boosttrace.BoostSessionLog
import com.obsator.booster.ConnectFailureReason
import com.seldenia.booster.HuHuSolteZo

/**
 * What SolteZoManager runs once the SDK is set up for a connect (initSolteZo's last step): starts
 * the game's acceleration on its current node under the manager's boosterId. The SDK's events come
 * back through BoosterAccStatusListener to ConnectCallback, which hands them to the manager with
 * this generation. A start whose manager was closed or restarted meanwhile (generation changed)
 * does nothing; one that is no longer ready to connect fails.
 */
class StartAccelerateAction(val generation: Long, val manager: SolteZoManager) : () -> Unit {
    override fun invoke() {
        if (manager.generation != generation) {
            return
        }
        val sdk = manager.solteZo
        if (sdk == null || !manager.isReadyToConnect()) {
            manager.failConnect(ConnectFailureReason.NetWorkFail)
            return
        }
        val game = manager.gameInfo
        HuHuSolteZo.registerAccStatusListener(
            BoosterAccStatusListener(game, sdk, ConnectCallback(generation, manager), BoostSessionLog.currentSessionId)
        )
        HuHuSolteZo.startGameAccelerate(game.numericId, game.packageName, game.currentServer.name, null, manager.boosterId)
    }
}
