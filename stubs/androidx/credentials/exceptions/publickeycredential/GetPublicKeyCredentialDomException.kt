// Stand-in for androidx.credentials (androidx.credentials:credentials, served by Google Maven only, not here):
// only the members this project calls. Sign-in is not rebuilt.
package androidx.credentials.exceptions.publickeycredential

import androidx.credentials.exceptions.GetCredentialException

/** A public-key (passkey) request failed with the web DOM error [domError]. */
class GetPublicKeyCredentialDomException(
    domError: Any,
    errorMessage: CharSequence? = null,
) : GetCredentialException("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", errorMessage)
