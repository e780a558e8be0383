// Stand-in: a piece of androidx DataStore 1.1 (not served; the served datastore-core 1.0.0 has no such names) under the
// minified names g7.d1 (the store's state, a = its version) and g7.c_2 (the state that holds read data, b).
package g7

abstract class d1(@JvmField val a: Int)

class c_2(@JvmField val b: Any?, version: Int) : d1(version)
