/*
 * Holds a switch config made of a mode string and two optional string lists. It is read and
 * written by the hand-written SwitchSerializer, and its constructor defaults match what that
 * serializer substitutes for absent keys.
 */
package app.switcher

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = SwitchSerializer::class)
data class SwitchConfig(
    val switchMode: String = "0",
    val whiteList: List<String>? = emptyList(),
    val blackList: List<String>? = emptyList()
) {
    override fun toString(): String =
        "Switch(switch=$switchMode, whiteList=$whiteList, blackList=$blackList)"

    /**
     * The array order must match the descriptor order in SwitchSerializer: 0 is switch, 1 is
     * whiteList, 2 is blackList. Slot 0 is null, so only indices 1 and 2 may be read with !!.
     * PUBLICATION lets threads race to build a serializer and keeps the first result.
     */
    companion object {
        // Element serializers by field index; the switch field uses the builtin string serializer
        @JvmField
        val serializers: Array<Lazy<KSerializer<List<String>>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        )
    }
}
