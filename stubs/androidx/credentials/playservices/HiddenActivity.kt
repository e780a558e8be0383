// Stand-in for androidx.credentials.playservices.HiddenActivity (credentials-play-services-auth,
// Google Maven only, not served): the activity that would host Play services' sign-in UI. Sign-in
// is not rebuilt; only the marker field the project reads is kept.
package androidx.credentials.playservices

import android.app.Activity

class HiddenActivity : Activity() {
    companion object {
        @JvmField
        val d: Any = Any()
    }
}
