// Stand-in for androidx.credentials' GetCredentialRequest (served by Google Maven only, not here),
// under the short name the login code calls. Sign-in is not rebuilt.
package r6

/** A request for one credential matching any of [a], the credential options. */
class i(@JvmField val a: List<Any>)
