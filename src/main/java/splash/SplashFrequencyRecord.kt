/*
 * Holds a map of Int counts keyed by String and a list of Long show times, both empty by default,
 * and is serialized by SplashFrequencyRecordSerializer.
 */
package splash

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = SplashFrequencyRecordSerializer::class) data class SplashFrequencyRecord(
    val days: Map<String, Int> = emptyMap(),
    val showTimes: List<Long> = emptyList()
) {
    companion object {
        /**
         * Element serializers in index order: 0 for days and 1 for showTimes.
         */
        val `typeSerializers`: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), Int.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Long.serializer()) },
        )
    }
}
