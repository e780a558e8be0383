/*
 * Handles asynchronous results for the debug screen. Mode 0 gets a game launch result and logs
 * only failures. Any other mode gets a JSON string and copies it to the clipboard.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.obsator.page.settings.DebugActivity
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult

internal class DebugCallback(
    private val activity: DebugActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // An argument of another type throws ClassCastException here.
                val result = arg as LaunchGameResult
                // A code of 0 is treated as success and logs nothing.
                if (result.code != 0) {
                    activity.appendLog("\u542f\u52a8\u5931\u8d25: code=${result.code}, msg=${result.msg}")
                }
            }
            else -> {
                val json = arg as String?
                if (json.isNullOrEmpty()) {
                    activity.appendLog("SUD game list empty")
                } else {
                    val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("SUD game list", json))
                    DebugActivity.LOG.logInfo("getGameList copied to clipboard: json=$json")
                    activity.appendLog("SUD game list copied")
                }
            }
        }
    }
}
