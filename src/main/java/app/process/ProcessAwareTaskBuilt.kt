package app.process

import android.os.Bundle
import app.messaging.MessengerRpc
import app.messaging.RpcContinuations
import app.messaging.RpcExecutors
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Shared implementation behind several callbacks; [type] selects which one an instance serves.
 * Kind 13 (MessagingClient) resends a request through the messenger; the kinds nothing builds
 * stand in ProcessAwareTaskRoles (out of the build).
 */
open class ProcessAwareTask : Continuation<Any?, Any?> {
    @JvmField
    val type: Int
    @JvmField
    var obj: Any? = null
    @JvmField
    var obj2: Any? = null

    constructor(type: Int, obj: Any?, obj2: Any?) {
        this.type = type
        this.obj = obj
        this.obj2 = obj2
    }

    /**
     * Returns the task unchanged when it failed or its result has no "google.messenger" key; only
     * then is the request in obj2 sent again through the MessengerRpc in obj, and that reply is
     * unwrapped on the direct executor.
     */
    override fun then(task: Task<Any?>): Any? {
        val continuation: MessengerRpc = obj as MessengerRpc
        val request = obj2 as Bundle
        if (!task.isSuccessful) {
            return task
        }
        val bundle = task.result as Bundle?
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            continuation.send(request).onSuccessTask(RpcExecutors.direct, RpcContinuations.unwrap)
        } else task
    }
}
