/*
 * Reads and writes SplashFrequencyRecord as a structure with two optional elements, days at index
 * 0 and showTimes at index 1. The descriptor is built once at object init from the record's shared
 * lazy serializers, and deserialize and serialize fetch those same serializers by position. The
 * order in typeSerializers, the descriptor elements and both when branches must therefore stay in
 * step. Missing elements decode to empty values, and empty values are left out on encode unless
 * the format asks for defaults.
 */
package splash

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SplashFrequencyRecordSerializer : GeneratedSerializer<SplashFrequencyRecord> {
    override val descriptor: SerialDescriptor
    /**
     * Formats read element types from these, in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SplashFrequencyRecord.`typeSerializers`.get(0)
            .value, SplashFrequencyRecord.`typeSerializers`.get(1).value
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun deserialize(decoder: Decoder): SplashFrequencyRecord {
        // bit 0: days was read, bit 1: showTimes was read
        var seenMask = 0
        // Both fields start null and are passed back as previousValue, so a repeated element is
        // decoded with the earlier value at hand.
        var days: Map<String, Int>?
        var showTimes: List<Long>?
        val initialDays = null
        days = initialDays
        val initialShowTimes = null
        showTimes = initialShowTimes
        val input = decoder
        val desc = descriptor
        val serializers = SplashFrequencyRecord.`typeSerializers`
        val daysEntry = serializers.get(0)
        val daysSerializer = daysEntry
        val showTimesEntry = serializers.get(1)
        val showTimesSerializer = showTimesEntry
        val reader = input.beginStructure(desc)
        val daysIndex = 0
        var reading: Boolean
        reading = true
        while (reading) {
            // The decoder returns -1 once no elements remain. For input holding only showTimes
            // [5], the loop sees 1 and then -1, leaving seenMask at 2.
            val index = reader.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    days = reader.decodeSerializableElement(
                        desc,
                        daysIndex,
                        daysSerializer.value as DeserializationStrategy<Map<String, Int>?>,
                        days
                    )
                    seenMask = (seenMask or 1)
                }

                1 -> {
                    showTimes = reader.decodeSerializableElement(
                        desc,
                        1,
                        showTimesSerializer.value as DeserializationStrategy<List<Long>?>,
                        showTimes
                    )
                    seenMask = (seenMask or 2)
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure closes the structure opened by beginStructure and must come after the loop.
        reader.endStructure(desc)
        // An unread element falls back to empty, so the !! only runs when its bit was set. With
        // seenMask 2, days becomes emptyMap() and showTimes is the decoded list.
        return SplashFrequencyRecord(
            (if ((seenMask and 1) == 0) emptyMap<String, Int>() else days!!),
            (if ((seenMask and 2) == 0) emptyList<Long>() else showTimes!!)
        )
    }

    override fun serialize(encoder: Encoder, `value`: SplashFrequencyRecord): Unit {
        val record = `value`
        val days = record.days
        val showTimes = record.showTimes
        val output = encoder
        val desc = descriptor
        val writer = output.beginStructure(desc)
        val serializers = SplashFrequencyRecord.`typeSerializers`
        val daysEntry = serializers.get(0)
        val daysSerializer = daysEntry
        val showTimesEntry = serializers.get(1)
        val showTimesSerializer = showTimesEntry
        // empty defaults are skipped unless the format asks for defaults
        if ((writer.shouldEncodeElementDefault(desc, 0)) || (days != emptyMap<String, Int>())) writer.encodeSerializableElement(
            desc, 0,
            daysSerializer.value as SerializationStrategy<Map<String, Int>>,
            days
        )
        // The same rule as for days applies: an empty list is written only if the format asks for
        // defaults.
        if ((writer.shouldEncodeElementDefault(desc, 1)) || (showTimes != emptyList<Long>())) writer.encodeSerializableElement(
            desc, 1,
            showTimesSerializer.value as SerializationStrategy<List<Long>>,
            showTimes
        )
        writer.endStructure(desc)
        return
    }

    /**
     * The descriptor is built here, before any method can read it, and building it forces both
     * lazy serializers.
     */
    init {
        descriptor = buildClassSerialDescriptor("com.obsator.advertisement.splash.SplashFrequencyRecord") {
            // isOptional lets decoders accept input without this element, which matches the empty
            // fallbacks in deserialize.
            element("days", SplashFrequencyRecord.`typeSerializers`[0].value.descriptor, isOptional = true)
            element("showTimes", SplashFrequencyRecord.`typeSerializers`[1].value.descriptor, isOptional = true)
        }
    }
}
