package app.booster.callback

import app.log.LogUtils
import com.seldenia.booster.HuHuSolteZo
import alsara.AlsaraManager
import alsara.Alsara36Callback

/**
 * Receives Alsara36 notifications and forwards the current value to the booster SDK as its user id.
 */
class UserIdUpdater(val host: AdController) : Alsara36Callback {

    override fun onAlsara36Get() {
        LogUtils.info(
            "HuHuSolteZoLog|SolteZoLog",
            "--HuHuSolteZo--refreshInstalledAppList--onAlsara36Get---${AlsaraManager.getInstance().getAlsara36Cache()}"
        )
        val alsara36 = AlsaraManager.getInstance().getAlsara36Cache()
        host.logger.logRaw(4, "updateUserId, " + alsara36)
        HuHuSolteZo.updateUserId(alsara36)
    }
}
