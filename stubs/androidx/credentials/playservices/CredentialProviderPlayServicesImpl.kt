// Stand-in for androidx.credentials.playservices (androidx.credentials:credentials-play-services-auth,
// Google Maven only, not served): only the members this project calls. Play services sign-in is not
// rebuilt: this provider is never available on the device.
package androidx.credentials.playservices

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.CredentialProvider

class CredentialProviderPlayServicesImpl(context: Context) : CredentialProvider {
    override fun isAvailableOnDevice(): Boolean = false

    companion object {
        /** True when the request's [signal] has been cancelled, so its work must not run. */
        fun a(signal: CancellationSignal?): Boolean = signal?.isCanceled ?: false
    }
}
