// Stand-in for androidx.collection's ObjectList / MutableObjectList / ObjectSet and the semantics id
// map (Compose's copies; not served under these names): what the program's toString lambdas and
// lookups reach.
package app.collections

open class ElementList(@JvmField val items: MutableList<Any?> = ArrayList()) {
    override fun toString(): String = items.joinToString(", ", "[", "]") { if (it === this) "(this)" else it.toString() }
}

class MutableElementList : ElementList() {
}

class ElementSet(@JvmField val items: MutableSet<Any?> = LinkedHashSet()) {
    override fun toString(): String = items.joinToString(", ", "[", "]") { if (it === this) "(this)" else it.toString() }
}

/** Int id -> value. */
class IdMap {
    private val map = HashMap<Int, Any?>()

    fun get(id: Int): Any? = map[id]
}
