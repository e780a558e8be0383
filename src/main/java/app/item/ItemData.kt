/*
 * Holds one list item: its game info, a unique id, an item type and a mutable position. Equality,
 * hash code and text form all cover these four plus ext, which is always empty.
 */
package app.item

import com.obsator.booster.ServiceGameInfo

class ItemData(val data: ServiceGameInfo, val uniqueId: String, val type: ItemType, var truePosition: Int) {
    val ext: Map<String, Any> = emptyMap()

    override fun equals(other: Any?): Boolean =
        this === other || other is ItemData &&
            data == other.data &&
            uniqueId == other.uniqueId &&
            type == other.type &&
            truePosition == other.truePosition &&
            ext == other.ext

    /**
     * truePosition is mutable and part of the hash, so changing it while the item is a key in a
     * hash map or hash set means lookups no longer find it.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * data.hashCode() + uniqueId.hashCode()) + type.hashCode()) + truePosition) + ext.hashCode()

    override fun toString(): String = "ItemData(data=$data, uniqueId=$uniqueId, type=$type, truePosition=$truePosition, ext=$ext)"
}
