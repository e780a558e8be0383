// Stand-in for androidx.credentials' CustomCredential (served by Google Maven only, not here), under
// the short name the login code calls: a credential (androidx.appcompat.app.d0, a = type, b = data).
// Sign-in is not rebuilt.
package r6

import android.os.Bundle
import androidx.appcompat.app.d0
import org.json.JSONObject

/** A credential of a provider-defined [type] carrying its [data]. */
class h(type: String, data: Bundle) : d0() {
    init {
        a = type
        b = data
    }

    /** A credential is no JS bridge response: it has no JSON form. */
    override fun g(): JSONObject = throw UnsupportedOperationException("credential $a has no bridge JSON")
}
