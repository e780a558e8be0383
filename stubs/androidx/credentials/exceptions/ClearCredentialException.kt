// Stand-in for androidx.credentials (androidx.credentials:credentials, served by Google Maven only, not here):
// only the members this project calls. Sign-in is not rebuilt.
package androidx.credentials.exceptions

/** Failure of a clear-credential-state request; [type] names the kind of failure. */
open class ClearCredentialException(
    type: String,
    errorMessage: CharSequence? = null,
) : Exception(errorMessage?.toString())

/** Clearing failed for an unknown cause. */
class ClearCredentialUnknownException(errorMessage: CharSequence? = null) :
    ClearCredentialException("android.credentials.ClearCredentialStateException.TYPE_UNKNOWN", errorMessage)
