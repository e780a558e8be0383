// Stand-in for androidx.credentials' Play services controller (not served here; sign-in is not rebuilt) under the
// names app.interop.MultiLambda uses: the handler's executor and its callback; CredentialErrorTask hands a
// get-credential error to the callback on that executor.
package signin

import androidx.credentials.exceptions.GetCredentialException
import java.util.concurrent.Executor

class CredentialCallbackHandler(private val executor: Executor, @JvmField val onError: (GetCredentialException) -> Unit) {
    fun executor(): Executor = executor
}

class CredentialErrorTask(
    private val handler: CredentialCallbackHandler,
    private val error: GetCredentialException,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        handler.onError(error)
    }
}
