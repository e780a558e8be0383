package app.messaging

import android.os.Bundle
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * The messaging service's request channel: sends one request bundle and answers with the reply
 * bundle. The registrar that app.monitor5.MessagingClient sends through (wh.Registrar) is one;
 * app.process.ProcessAwareTask kind 13 resends a request through it.
 */
interface MessengerRpc {
    fun send(request: Bundle): Task<Bundle?>
}

/** Executors of the messaging requests' continuations. */
object RpcExecutors {
    /** Runs each continuation on the thread that completes the task. */
    @JvmField
    val direct: Executor = Executor { it.run() }
}

/** Continuations of the messaging requests. */
object RpcContinuations {
    /**
     * A reply that still carries "google.messenger" is only the service's hand-over, not an
     * answer: it yields null; any other reply is the answer itself.
     */
    @JvmField
    val unwrap: SuccessContinuation<Bundle?, Bundle?> = SuccessContinuation { reply ->
        if (reply != null && reply.containsKey("google.messenger")) Tasks.forResult(null) else Tasks.forResult(reply)
    }
}
