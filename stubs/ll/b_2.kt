// Stand-in: a piece of androidx DataStore 1.1 (not served; the served datastore-preferences-core 1.0.0 has no such names)
// under the minified name ll.b_2: NoOpCorruptionHandler (the read failure is thrown on).
package ll

class b_2 : g7.b_2 {
    override fun a(ex: Throwable): Any? = throw ex
}
