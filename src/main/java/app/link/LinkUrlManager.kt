/*
 * Holds an optionally registered LinkUrlManagerService in a volatile slot; openUrl goes on to
 * BoostLinkUrlManager once a service has been set, and without one it logs at debug level and
 * returns.
 */
package app.link

import android.content.Context
import android.util.Log
import app.boost2.LinkUrl
import app.boost2.LinkUrlManager as BoostLinkUrlManager
import app.log.VerificationLogger
import service.LinkUrlManagerService

/**
 * 类名称：LinkUrlManagerServiceLocator
 * 类介绍：链接跳转服务的注册与调用入口
 */
internal object LinkUrlManagerServiceLocator {
    /**
     * Volatile, so a service set on one thread is seen by callers of openUrl on another.
     */
    @Volatile
    private var _service: LinkUrlManagerService? = null

    var service: LinkUrlManagerService?
        get() = _service
        set(value) {
            _service = value
        }

    fun openUrl(context: Context, url: String) {
        // Reads the volatile field once, so the null check and the rest of the call see the same
        // value.
        val service = service
        if (service == null) {
            logger.logRaw(Log.DEBUG, "LinkUrlManagerService not registered")
            return
        }
        BoostLinkUrlManager.jumpToPage(context, LinkUrl(url))
    }

    private val logger = VerificationLogger("LinkUrlManagerServiceLocator")
}
