/*
 * Acts as a one-argument callback that ignores its Void? input, builds a WorkTask from the held
 * executor and callback, and invokes it only when the static check on cancellationSignal returns
 * false.
 */
package app.callbacks2

import android.os.CancellationSignal
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import app.credentials.SignalCallback
import app.work.WorkTask
import java.util.concurrent.Executor

class CancelSignalAction(
    val cancellationSignal: CancellationSignal,
    val executor: Executor,
    val callback: SignalCallback
) : Function1<Void?, Unit> {
    override fun invoke(result: Void?) {
        val task = WorkTask(26, executor, callback)
        // The task only runs while the signal has not been cancelled
        if (!CredentialProviderPlayServicesImpl.Companion.a(cancellationSignal)) {
            task.invoke()
        }
    }
}
