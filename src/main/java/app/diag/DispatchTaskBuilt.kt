package app.diag

import app.monitor5.ServiceHub
import java.util.concurrent.ConcurrentHashMap

/**
 * One Runnable type serves several unrelated jobs. taskType picks the branch in run(), and each
 * constructor decides what data, target, payload and flag hold for that branch.
 */
class DispatchTask(
    val taskType: Int,
    val data: Any?,
    val target: Any?,
    val payload: Any?,
    val flag: Boolean
) : Runnable {
    /**
     * Type 4 wraps message. When defaultValue is false, id is removed from the hub's task map
     * after message runs.
     */
    constructor(str: ServiceHub, message: Runnable, id: String, defaultValue: Boolean) : this(
        4,
        message,
        str,
        id,
        defaultValue
    )

    override fun run() {
        when (taskType) {
            4 -> {
                val id = this.payload as String?
                val scheduler = target as ServiceHub?
                val tableId: Boolean = flag

                // The finally block removes id from tasks even when the wrapped runnable throws.
                // It is skipped when flag is true.
                try {
                    (data as Runnable).run()
                } finally {
                    if (!tableId) {
                        (scheduler!!.primary as ConcurrentHashMap<Any?, Any?>).remove(id)
                    }
                }
                return
            }
        }
    }
}
