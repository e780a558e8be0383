// Stand-in: androidx.collection's MutableScatterSet (collection 1.4; the served 1.1.0 has none) under
// the minified name s1.h0: its elements kept in the open-addressing layout callers read (a metadata,
// b elements), on top of the stand-in scatter map s1.g0.
package s1

class h0 {
    private val map = g0<Any?, Any?>()

    val a: LongArray
        get() = map.a

    val b: Array<Any?>
        get() = map.b

    fun add(element: Any?) {
        map.m(element, Unit)
    }
}
