// Stand-in for androidx.credentials' CredentialManager (served by Google Maven only, not here), under
// the short name the login code calls (hm.e(29)). Sign-in is not rebuilt: no account is signed in,
// so every request fails with NoCredentialException and no credential is ever granted.
package hm

import android.content.Context
import androidx.credentials.exceptions.NoCredentialException
import kotlin.coroutines.Continuation

/** The credential manager; [kind] is the caller's constructor tag. */
class e(@JvmField val kind: Int) {
    /** Asks the credential providers for a credential matching [request]; none is signed in here. */
    suspend fun getCredential(context: Context, request: r6.i): r6.j = throw noCredential()

    /** getCredential in its continuation-passing form (the state-machine callers' name). */
    fun j(context: Context, request: r6.i, continuation: Continuation<Any?>): Any? = throw noCredential()

    private fun noCredential() = NoCredentialException("no credential available: sign-in is not rebuilt")
}
