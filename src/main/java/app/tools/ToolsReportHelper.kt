/*
 * Sends an error event for the tools page. A map returned by com.bumptech.glide.f.A, built from
 * the dialog tag, location and tools page, gets the error code, message and a module name derived
 * from the display name. It is then logged and reported under the given event id.
 */
package app.tools

import android.util.Log
import app.log.VerificationLogger
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter as EventReporter

object ToolsReportHelper{
    val log = VerificationLogger("ToolsViewReportHelpeLog")
    fun reportError(
        moduleName: String,
        errorCode: String,
        errorMsg: String,
        eid: String,
        dialogTag: DialogTags,
        curLocation: String
    ) {
        val page = BannerSource.tools_page
        // Only these two exact names map to record names. Any other name, such as "Foo", becomes
        // "module_error_Foo".
        val module_error_module_name = when (moduleName) {
            "Brawl Stars" -> "brawl_stars_records"
            "Clash Royale" -> "clash_royale_records"
            else -> "module_error_$moduleName"
        }
        val map = com.bumptech.glide.f.A(
            "tools",
            dialogTag,
            EventAction.click,
            page,
            curLocation
        )
        map.putAll(
            mapOf(
                "error_code" to errorCode,
                "error_msg" to errorMsg,
                "module_name" to module_error_module_name
            )
        )
        log.logRaw(Log.INFO, "report Map, $map")
        EventReporter.report(eid, map)
    }
}
