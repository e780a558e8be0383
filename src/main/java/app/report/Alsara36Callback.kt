package app.report

import alsara.AlsaraManager
import android.util.Log

class Alsara36Callback : alsara.Alsara36Callback {
    override fun onAlsara36Get() {
        val alsara36 = AlsaraManager.getInstance().getAlsara36Cache()
        PublicParams.logger.logRaw(Log.INFO, "onAlsara36Get, $alsara36")
        // The !! throws if the id is null, and then no alsara param is set.
        PublicParams.setPublicParam("alsara", alsara36!!)
    }
}
