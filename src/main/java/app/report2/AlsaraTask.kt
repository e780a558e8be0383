/*
 * Handles the alsara36 callback in one of three ways chosen by the constructor's type. A type of 0
 * passes both cached values to BeaconReport, 1 updates the Bugly unique id, and any other value
 * requests experiment config.
 */
package app.report2

import android.util.Log
import app.bugly.BuglyIdManager
import com.tencent.beacon.event.open.BeaconReport
import exp.manager.ExpManager
import alsara.Alsara36Callback
import alsara.AlsaraManager

class AlsaraTask(val type: Int) : Alsara36Callback {
    override fun onAlsara36Get() {
        when (type) {
            0 -> {
                val alsara = AlsaraManager.getInstance().getAlsaraCache()
                val alsara36 = AlsaraManager.getInstance().getAlsara36Cache()
                Log.i("AlsaraManagerLog", "更新 alsara: $alsara" + "alsara36" + alsara36)
                BeaconReport.getInstance().setAlsara(alsara, alsara36)
            }

            1 -> {
                // A null alsara36 cache becomes an empty string before the id is updated.
                BuglyIdManager.updateUniqueId(AlsaraManager.getInstance().getAlsara36Cache() ?: "")
            }
            else -> {
                val alsara36 = AlsaraManager.getInstance().getAlsara36Cache()
                // Experiment config is requested only once a non-blank alsara36 is cached. A null
                // or blank value skips the request.
                if (!alsara36.isNullOrBlank()) {
                    ExpManager.requestExpConfig()
                }
            }
        }
    }
}
