package app.click

import com.obsator.booster.GameTool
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
        // Kind 0 fills the boost result page's tools list; kinds 1 to 8 and the default branch,
        // built nowhere, stand aside in TaskRunnable2Roles.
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
        }
    }

}
