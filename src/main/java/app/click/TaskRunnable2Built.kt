package app.click

import android.widget.TextView
import app.boost2.BoostTimer
import app.serviceinfo.BoosterStatus
import app.serviceinfo.GameInfoUtilKt
import com.obsator.booster.GameTool
import com.obsator.booster.ServiceGameInfo
import com.obsator.page.accelerate.AccelerateResultActivity
import com.obsator.view.ToolsListView

/**
 * One runnable shared by several unrelated callers; kind picks the branch in run(), and target,
 * payload and extra must hold the types that branch casts them to, or run() throws
 * ClassCastException.
 */
class TaskRunnable2(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int, // selects which task run() performs
) : Runnable {

    override fun run() {
        // Kind 0 fills the boost result page's tools list, kind 5 shows the page's booster status;
        // the other kinds and the default branch, built nowhere, stand aside in TaskRunnable2Roles.
        when (this.kind) {
            0 -> {
                val toolsListView = this.target as ToolsListView
                @Suppress("UNCHECKED_CAST")
                val arrayList = this.payload as ArrayList<GameTool>
                val boostPageType = this.extra as BoostPageType
                // The built ToolsListView takes the tools and the page's look and redraws in full
                // (no per-item diff).
                toolsListView.setItemList(arrayList, boostPageType)
                return
            }
            5 -> {
                val activity = this.target as AccelerateResultActivity
                val nodeInfo = this.payload as ServiceGameInfo
                val status = this.extra as BoosterStatus
                activity.serviceGameInfo = nodeInfo
                (activity.nodeNameView.value as TextView).text = nodeInfo.currentServer.name
                val zone = GameInfoUtilKt.getZoneName(nodeInfo.currentServer)
                val gameName = GameInfoUtilKt.getGameName(nodeInfo)
                // True when either the game name or the zone differs from what the boost timer
                // last recorded.
                val gameZoneChanged = BoostTimer.pkgName != gameName || BoostTimer.regionId != zone
                // The network listener is set up lazily, only once per activity while the field
                // stays non-null.
                if (activity.networkListener == null) {
                    activity.setupNetworkStatusListener()
                }
                activity.updateUI(status, gameZoneChanged, gameName, zone)
                return
            }
        }
    }

}
