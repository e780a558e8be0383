// Stand-in for androidx.credentials' passkey request controller (not served here; sign-in is not rebuilt) under the
// names app.interop.MultiLambda uses: the handler's executor and its callback; CredentialFailureTask hands a
// get-credential error to the callback on that executor.
package passkeys

import androidx.credentials.exceptions.GetCredentialException
import java.util.concurrent.Executor

class CredentialRequestHandler(private val executor: Executor, @JvmField val onError: (GetCredentialException) -> Unit) {
    fun executor(): Executor = executor
}

class CredentialFailureTask(
    private val handler: CredentialRequestHandler,
    private val error: GetCredentialException,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        handler.onError(error)
    }
}
