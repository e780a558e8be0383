// Stand-in: a piece of androidx DataStore 1.1 (not served; the served datastore-preferences-core 1.0.0 has no such names)
// under the minified name cc.b_2 (a lambda class; kind 13 = preferencesDataStore's produceFile: the store's file
// under the app's files dir, datastore/<name>.preferences_pb).
package cc

import android.content.Context
import java.io.File

class b_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // b is the store's delegate (data.store.DataStoreDelegate, read by its getName so this stand-in names no
        // program class); the file is the one preferencesDataStoreFile(name) gives.
        13 -> File((a as Context).applicationContext.filesDir, "datastore/" + b!!.javaClass.getMethod("getName").invoke(b) + ".preferences_pb")
        else -> throw IllegalStateException("no lambda of kind $kind")
    }
}
