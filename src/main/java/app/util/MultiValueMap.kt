/*
 * Flattens and pops values in a g0 map whose entries hold either a single object or a c0 list.
 * Both companion functions work on the map passed in and change it directly. removeLast only ever
 * touches the entry under the null key. toObjectList walks the map's metadata words and value
 * array directly rather than going through the map's own lookups.
 */
package app.util

import s1.c0
import s1.g0
import s1.l0

@JvmInline
value class MultiValueMap(val map: g0<Any?, Any?>) {
    companion object {
        /**
         * A null result from g() returns null at once, so a missing entry and a stored null look
         * the same to callers. A plain value is removed and returned. A c0 list must be non-empty
         * or NoSuchElementException is thrown; its last element is removed and returned. An
         * emptied list drops the entry. For example, two elements become one, and the entry is
         * then replaced by list.e().
         */
        fun removeLast(map: g0<Any?, Any?>): Any? {
            val key = null
            val value = map.g(key) ?: return null
            if (value !is c0<*>) {
                map.k(key)
                return value
            }
            val list = value
            if (list.h()) {
                throw NoSuchElementException("List is empty.")
            }
            val lastIndex = -1 + list.b
            val removed = list.f(lastIndex)
            list.k(lastIndex)
            if (list.h()) {
                map.k(key)
            }
            if (list.b == 1) {
                map.m(key, list.e())
            }
            return removed
        }

        fun toObjectList(map: g0<Any?, Any?>): c0<Any?> {
            // An empty map returns the shared l0.b cast to c0 rather than a newly allocated list.
            if (map.i()) {
                return l0.b as c0<Any?>
            }
            val result = c0<Any?>()
            val values = map.c
            val metadata = map.a
            // last is the index of the final metadata word scanned; with one metadata word it is
            // -1 and an empty result returns.
            val last = -2 + metadata.size
            if (last < 0) {
                return result
            }
            var i = 0
            // Each metadata word covers 8 slots, one byte per slot; a byte below 0x80 marks an occupied slot.
            while (true) {
                var slot = metadata[i]
                val invertedSlot = slot.inv() shl 7
                // Both constants are the same bit pattern, so a word is scanned byte by byte only
                // when the masked test does not match it; otherwise the loop goes straight to the
                // next word.
                if (invertedSlot and slot and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                    val inv = (i - last).inv()
                    val inv2 = 31
                    // For i below last, i - last is negative, its inversion is non-negative and
                    // ushr 31 gives 0, so 8 slots are read. For i == last, ~0 is -1, ushr 31 gives
                    // 1, and only 7 slots are read.
                    val bitCount = 8 - (inv ushr inv2)
                    for (index in 0 until bitCount) {
                        if (255L and slot < 128L) {
                            // The value index is word index times 8 plus the byte position; word
                            // 2, byte 3 reads values[19].
                            val value = values[(i shl 3) + index]
                            // List values are appended element by element through c(), while any
                            // other value, null included, is added as a single element through
                            // a().
                            if (value is c0<*>) {
                                result.c(value as c0<Any?>)
                            } else {
                                result.a(value)
                            }
                        }
                        val shift = 8
                        slot = slot shr shift
                    }
                    // Only the final word yields a count other than 8, so this break ends the scan
                    // after the last word and falls through to the return below.
                    if (bitCount != 8) {
                        break
                    }
                }
                if (i != last) {
                    i++
                } else {
                    return result
                }
            }
            return result
        }
    }
}
