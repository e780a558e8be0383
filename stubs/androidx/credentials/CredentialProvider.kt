// Stand-in for androidx.credentials (androidx.credentials:credentials, served by Google Maven only, not here):
// only the members this project calls. Sign-in is not rebuilt.
package androidx.credentials

/** A credential provider that the app may load by class name; it says whether it can serve on this device. */
interface CredentialProvider {
    fun isAvailableOnDevice(): Boolean
}
