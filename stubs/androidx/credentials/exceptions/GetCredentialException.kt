// Stand-in for androidx.credentials (androidx.credentials:credentials, served by Google Maven only, not here):
// only the members this project calls. Sign-in is not rebuilt.
package androidx.credentials.exceptions

/** Failure of a get-credential request; [type] names the kind of failure. */
open class GetCredentialException(
    val type: String,
    val errorMessage: CharSequence? = null,
) : Exception(errorMessage?.toString())

/** Failure of unknown cause. */
class GetCredentialUnknownException(errorMessage: CharSequence? = null) :
    GetCredentialException("androidx.credentials.TYPE_GET_CREDENTIAL_UNKNOWN_EXCEPTION", errorMessage)

/** The user cancelled the request. */
class GetCredentialCancellationException(errorMessage: CharSequence? = null) :
    GetCredentialException("androidx.credentials.TYPE_GET_CREDENTIAL_CANCELLATION_EXCEPTION", errorMessage)

/** No credential is available for the request. */
class NoCredentialException(errorMessage: CharSequence? = null) :
    GetCredentialException("androidx.credentials.TYPE_NO_CREDENTIAL", errorMessage)

/** The request is not supported on this device. */
class GetCredentialUnsupportedException(errorMessage: CharSequence? = null) :
    GetCredentialException("androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION", errorMessage)

/** No provider is set up to serve the request. */
class GetCredentialProviderConfigurationException(errorMessage: CharSequence? = null) :
    GetCredentialException("androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", errorMessage)
