/*
 * Gives a lazy layout its item count, content types, keys and per-index composition, all read from
 * itemList and its intervals. Key and index lookups try keyIndexMap first. Composing an index
 * hands a LazyItemLambda for that index, with itemsOwner.pinnedItems, to
 * androidx.compose.foundation.lazy.layout.l.b.
 */
package app.boost.ui

import androidx.compose.foundation.lazy.layout.d0
import androidx.compose.foundation.lazy.layout.f0
import androidx.compose.foundation.lazy.layout.o1_2
import androidx.compose.runtime.u

class BoostItemProvider(
    val itemsOwner: ItemsOwner,
    val itemList: BoostItemContent,
    val lazyScope: AdDecision,
    val keyIndexMap: o1_2,
) : f0 {
    /**
     * A getter, so every read reflects the intervals as they are at that moment.
     */
    override val itemCount: Int
        get() = itemList.intervals.a_5

    override fun a(index: Int): Any? = itemList.getContentType(index)

    override fun b(key: Any): Int = keyIndexMap.c(key)

    // a key known to the key index map takes precedence over the interval's own key
    @Suppress("ComplexRedundantLet")
    override fun c(index: Int): Any = keyIndexMap.d(index)?.let { it } ?: itemList.getKey(index)

    override fun d(
        index: Int,
        key: Any,
        composer: u,
        flags: Int,
    ) {
        composer.Y(-462424778)
        // Each argument adds one of two bits from a composer check: 4 or 2 for index, 32 or 16 for
        // key, 256 or 128 for this. When all three checks are false, the added bits are 2|16|128 =
        // 146.
        val flags_ = flags or (if (composer.d(index)) 4 else 2) or (if (composer.h(key)) 32 else 16) or (if (composer.f(this)) 256 else 128)
        // 147 keeps bits 128, 16, 2 and 1, so it equals 146 only when all three checks were false
        // and bit 0 of flags is clear.
        if (composer.O(flags_ and 1, (flags_ and 147) != 146)) {
            // The last argument moves key bits 16/32 down to 2/4 and index bits 2/4 up to 16/32,
            // to fit the key-before-index argument order, and adds 3072.
            androidx.compose.foundation.lazy.layout.l.b(
                key,
                index,
                itemsOwner.pinnedItems,
                i3.i.c(-824725566, LazyItemLambda(this, index, 0), composer),
                composer,
                ((flags_ shl 3) and 112) or 3072 or ((flags_ shr 3) and 14),
            )
        } else {
            composer.R()
        }
        // The stored d0 gets the caller's flags, not flags_.
        composer.r()?.d = d0(this, index, key, flags, 3)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoostItemProvider) return false
        // Only itemList decides equality and the hash, so itemsOwner, lazyScope and keyIndexMap
        // play no part.
        return itemList == other.itemList
    }

    override fun hashCode(): Int = itemList.hashCode()
}
