package ads.bridge

import android.content.Context
import app.init.AppRequestManager
import app.monitor.MonitorReportStore
import com.bumptech.glide.Glide
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode

/**
 * The program builds this class as a plain lock object (MonitorReportStore.lock, whose getInstance
 * creates the store once), as the default logger of app.report5.Configuration2 and as protocol api
 * objects in app.minigame.InitTask; only getInstance is called on it. It is also Glide's request
 * manager factory (GeneratedAppGlideModuleImpl hands it on). The other interface roles it held
 * (locale, MRAID, AppSet, keyframe, channel, ... callbacks) are set aside unchanged in
 * MultiBridgeAdapterRoles: nothing calls them through this class.
 */
open class MultiBridgeAdapter : RequestManagerRetriever.RequestManagerFactory {

    override fun build(
        glide: Glide,
        lifecycle: Lifecycle,
        treeNode: RequestManagerTreeNode,
        context: Context
    ): AppRequestManager {
        return AppRequestManager(glide, lifecycle, treeNode, context)
    }

    @Synchronized
    fun getInstance(con: Context): MonitorReportStore {
        // The context is used only when the store is first created; later calls return the
        // existing instance and ignore con.
        val existing = MonitorReportStore.instance
        if (existing != null) {
            return existing
        }
        synchronized(this) {
            var created = MonitorReportStore.instance
            if (created == null) {
                created = MonitorReportStore(con)
                MonitorReportStore.instance = created
            }
            return created
        }
    }
}
