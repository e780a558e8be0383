// Stand-in: a piece of androidx DataStore 1.1 (not served; the served datastore-preferences-core 1.0.0 has no such names)
// under the minified name a4.j0 (a lambda class; kind 23 = the storage's producePath: the file its produceFile gives).
package a4

class j0(@JvmField val a: Any?, @JvmField val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        23 -> (a as () -> Any?).invoke()
        else -> throw IllegalStateException("no lambda of kind $kind")
    }
}
