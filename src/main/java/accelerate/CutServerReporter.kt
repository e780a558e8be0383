package accelerate

import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import com.bumptech.glide.f
import wb0.l
import xb0.z

class CutServerReporter {
    var context: String? = null
    var tracker: BannerSource? = null

    /**
     * Context and tracker are read when this is called, so any left unset are passed as null.
     */
    fun reportCutServer(serverName: String, packageName: String) {
        ObsaTorReporter.report(
            "dt_clck/detail/cut_server",
            z.B(
                f.A(
                    context,
                    DialogTags.cut_server,
                    EventAction.click,
                    tracker,
                    ""
                ),
                z.y(l("server_name", serverName), l("package_name", packageName))
            )
        )
    }
}
