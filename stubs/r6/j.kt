// Stand-in for androidx.credentials' GetCredentialResponse (served by Google Maven only, not here),
// under the short name the login code calls. Sign-in is not rebuilt.
package r6

import androidx.appcompat.app.d0

/** The credential a get-credential request returned. */
class j(@JvmField val a: d0) {
    val credential: d0
        get() = a
}
