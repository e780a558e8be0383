// Stand-in for androidx.credentials' DomError (androidx.credentials:credentials, served by Google
// Maven only, not here), under the name the app imports: the web DOM error type a public-key
// credential failure carries (GetPublicKeyCredentialDomException.domError).
package app.credentials

abstract class FlagSupplier(val type: String)
