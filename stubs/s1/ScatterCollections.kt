// Stand-in: androidx.collection's MutableScatterMap (g0), MutableObjectList (c0) and the shared empty object list
// (l0.b) under the minified names s1.* that the Compose runtime's MultiValueMap calls (collection 1.4 API; the served
// androidx.collection 1.1.0 has neither class). Called members only. The map keeps the open-addressing layout its
// callers read: metadata words `a` (one byte a slot: below 0x80 occupied, 0x80 empty, 0xFE deleted, 0xFF past the
// end), keys `b` and values `c` indexed by slot.
package s1

/** MutableScatterMap: g get, m set, k remove, i isEmpty; a metadata, b keys, c values. */
open class g0<K, V>(initialCapacity: Int = 6) {
    @JvmField var a: LongArray = LongArray(0)
    @JvmField var b: Array<Any?> = arrayOfNulls(0)
    @JvmField var c: Array<Any?> = arrayOfNulls(0)
    private var capacity = 0
    private var size = 0
    private var deleted = 0

    init {
        var cap = 7
        while (cap * 7 / 8 < initialCapacity) cap = cap * 2 + 1
        allocate(cap)
    }

    private fun allocate(cap: Int) {
        capacity = cap
        a = LongArray((cap + 15) / 8) { -0x7f7f7f7f7f7f7f80L } // every byte 0x80: empty
        for (slot in cap until a.size * 8) writeByte(slot, 0xFF)
        b = arrayOfNulls(cap)
        c = arrayOfNulls(cap)
        size = 0
        deleted = 0
    }

    private fun readByte(slot: Int): Int = ((a[slot shr 3] ushr ((slot and 7) shl 3)) and 0xFFL).toInt()

    private fun writeByte(slot: Int, value: Int) {
        val word = slot shr 3
        val shift = (slot and 7) shl 3
        a[word] = (a[word] and (0xFFL shl shift).inv()) or (value.toLong() shl shift)
    }

    private fun hash(key: Any?): Int = (key?.hashCode() ?: 0) * -0x3361d2af

    private fun findSlot(key: Any?): Int {
        val h = hash(key)
        val tag = h and 0x7F
        var slot = (h ushr 7) % capacity
        for (n in 0 until capacity) {
            val meta = readByte(slot)
            if (meta == 0x80) return -1
            if (meta == tag && b[slot] == key) return slot
            slot = (slot + 1) % capacity
        }
        return -1
    }

    fun i(): Boolean = size == 0

    @Suppress("UNCHECKED_CAST")
    fun g(key: K): V? {
        val slot = findSlot(key)
        return if (slot < 0) null else c[slot] as V?
    }

    fun m(key: K, value: V) {
        val found = findSlot(key)
        if (found >= 0) {
            c[found] = value
            return
        }
        if (size + deleted + 1 > capacity * 7 / 8) rehash(if (size + 1 > capacity * 7 / 16) capacity * 2 + 1 else capacity)
        val h = hash(key)
        var slot = (h ushr 7) % capacity
        while (readByte(slot) < 0x80 || readByte(slot) == 0xFF) slot = (slot + 1) % capacity
        if (readByte(slot) == 0xFE) deleted--
        writeByte(slot, h and 0x7F)
        b[slot] = key
        c[slot] = value
        size++
    }

    @Suppress("UNCHECKED_CAST")
    fun k(key: K): V? {
        val slot = findSlot(key)
        if (slot < 0) return null
        val old = c[slot] as V?
        writeByte(slot, 0xFE)
        b[slot] = null
        c[slot] = null
        size--
        deleted++
        return old
    }

    @Suppress("UNCHECKED_CAST")
    private fun rehash(newCapacity: Int) {
        val oldKeys = b
        val oldValues = c
        val oldMeta = IntArray(capacity) { readByte(it) }
        allocate(newCapacity)
        for (slot in oldMeta.indices) {
            if (oldMeta[slot] < 0x80) m(oldKeys[slot] as K, oldValues[slot] as V)
        }
    }
}

/** MutableObjectList: b size, a add, c addAll, e first, f get, h isEmpty, k removeAt. */
open class c0<E>(initialCapacity: Int = 16) {
    @JvmField var b: Int = 0
    private var content: Array<Any?> = arrayOfNulls(maxOf(initialCapacity, 0))

    private fun ensure(needed: Int) {
        if (needed > content.size) content = content.copyOf(maxOf(needed, content.size * 3 / 2 + 1))
    }

    fun a(element: E): Boolean {
        ensure(b + 1)
        content[b++] = element
        return true
    }

    fun c(elements: c0<E>): Boolean {
        if (elements.b == 0) return false
        ensure(b + elements.b)
        System.arraycopy(elements.content, 0, content, b, elements.b)
        b += elements.b
        return true
    }

    fun h(): Boolean = b == 0

    @Suppress("UNCHECKED_CAST")
    fun f(index: Int): E {
        if (index < 0 || index >= b) throw IndexOutOfBoundsException("Index $index must be in 0..${b - 1}")
        return content[index] as E
    }

    fun e(): E {
        if (b == 0) throw NoSuchElementException("ObjectList is empty.")
        return f(0)
    }

    fun k(index: Int): E {
        val removed = f(index)
        System.arraycopy(content, index + 1, content, index, b - index - 1)
        content[--b] = null
        return removed
    }
}

/** The shared empty object list (ObjectListKt's EmptyObjectList). */
object l0 {
    @JvmField val b: c0<Any?> = c0(0)
}
