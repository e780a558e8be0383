// Stand-in: a piece of androidx DataStore 1.1 (not served; the served datastore-preferences-core 1.0.0 has no such names)
// under the minified name g7.b_2 that data.store.DataStoreDelegate names: a corruption handler (a(ex) gives the data
// that replaces a file that could not be read).
package g7

interface b_2 {
    fun a(ex: Throwable): Any?
}
