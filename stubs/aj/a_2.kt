// Stand-in for the Google ID library's sign-in-with-Google credential option (googleid, served by
// Google Maven only, not here), under the short name the login code calls. Sign-in is not rebuilt.
package aj

/** Asks for a Google ID token for [serverClientId]; [nonce] is bound into the token. */
class a_2(@JvmField val serverClientId: String, @JvmField val nonce: String?)
