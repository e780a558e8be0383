package accelerate

import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import com.bumptech.glide.f

class CutServerReporter {
    @JvmField
    var context: String? = null
    @JvmField
    var tracker: BannerSource? = null

    /**
     * Context and tracker are read when this is called; both must be set by then (f.A takes neither
     * as null).
     */
    fun reportCutServer(serverName: String, packageName: String) {
        ObsaTorReporter.report(
            "dt_clck/detail/cut_server",
            f.A(
                context!!,
                DialogTags.cut_server,
                EventAction.click,
                tracker!!,
                ""
            ) + mapOf("server_name" to serverName, "package_name" to packageName)
        )
    }
}
