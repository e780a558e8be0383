// Stand-in: a piece of androidx DataStore 1.1 (not served; the served datastore-preferences-core 1.0.0 has no such names)
// under the minified name af.c_2: ReplaceFileCorruptionHandler (the handed function makes the replacement data).
package af

class c_2(private val produceNewData: (Throwable) -> Any?) : g7.b_2 {
    override fun a(ex: Throwable): Any? = produceNewData(ex)
}
