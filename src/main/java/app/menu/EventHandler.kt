package app.menu

import app.dfm.MiniGameRuntimeHolder
import app.settings.DebugCallback
import com.obsator.page.settings.DebugActivity

/**
 * Each kind casts target, first and second to different types, so callers must pair the kind with
 * matching arguments.
 */
class EventHandler(val target: Any, val kind: Int) : (Any?, Any?) -> Any {
    constructor(target: Any, ignored: Int, kind: Int) : this(target, kind)

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            9 -> {
                val activity = target as DebugActivity
                val booleanValue = first as Boolean
                val message = second as String?
                if (!booleanValue) {
                    activity.appendLog("动态模块下载失败: $message")
                    return Unit
                }
                val runtime = MiniGameRuntimeHolder.getRuntime()
                // Without a runtime nothing starts. attach must run before start.
                if (runtime == null) {
                    activity.appendLog("SUD 运行框架不可用")
                    return Unit
                }
                val application = activity.application
                runtime.attach(application)
                runtime.start(activity, DebugCallback(activity, 1))
                return Unit
            }
        }
        throw IllegalArgumentException("EventHandler kind $kind")
    }
}
