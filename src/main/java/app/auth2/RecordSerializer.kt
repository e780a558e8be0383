/*
 * Maps Record to and from a three-field structure for kotlinx.serialization. The descriptor fixes
 * element indexes 0, 1 and 2 for stepStart, stepHasHitTimes and latestHitTime, and serialize and
 * deserialize both rely on that numbering. Writing always emits all three fields in order. Reading
 * accepts them in any order and leaves absent ones at zero.
 */
package app.auth2

import com.dalbemex.sysavik.Record
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object RecordSerializer : GeneratedSerializer<Record> {

    /**
     * The element order here defines the indexes that the encode and decode calls below pass by
     * number, so reordering these lines would swap fields on the wire. The serial name is Record's
     * full class name.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dalbemex.sysavik.Record") {
            element<Long>("stepStart", isOptional = false)
            element<Int>("stepHasHitTimes", isOptional = false)
            element<Long>("latestHitTime", isOptional = false)
        }

    /**
     * Must list one serializer per descriptor element in the same order: Long, Int, Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        Int.serializer(),
        Long.serializer(),
    )

    override fun deserialize(decoder: Decoder): Record {
        val descriptor = RecordSerializer.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bitmask of the fields seen: 0x1 stepStart, 0x2 stepHasHitTimes, 0x4 latestHitTime. All
        // three present gives 7.
        var index = 0
        var decode = true
        // These defaults survive when a field is missing from the input, so an empty structure
        // decodes to Record(0, 0, 0) rather than failing.
        var stepStart = 0L
        var stepHasHitTimes = 0
        var latestHitTime = 0L

        while (decode) {
            // The decoder reports elements in input order, not descriptor order, so the loop keeps
            // going until it gets -1, the kotlinx end marker. Any other index outside 0..2 throws
            // SerializationException.
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decode = false
                0 -> {
                    stepStart = compositeDecoder.decodeLongElement(descriptor, 0)
                    index = index or 0x1
                }
                1 -> {
                    stepHasHitTimes = compositeDecoder.decodeIntElement(descriptor, 1)
                    index = index or 0x2
                }
                2 -> {
                    latestHitTime = compositeDecoder.decodeLongElement(descriptor, 2)
                    index = index or 0x4
                }
                else -> throw SerializationException("An unknown field for index $decodeElementIndex")
            }
        }

        // Called only after the loop has seen the end marker, so the decoder has consumed the
        // whole structure before the Record is built.
        compositeDecoder.endStructure(descriptor)

        // The arguments are positional: start, hit count, latest hit time, matching the order
        // serialize reads them from value.
        return Record(
            stepStart,
            stepHasHitTimes,
            latestHitTime,
        )
    }

    override fun serialize(encoder: Encoder, value: Record) {
        val descriptor = RecordSerializer.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // The properties start and hasHitTimes are written under the descriptor names stepStart
        // and stepHasHitTimes.
        compositeEncoder.encodeLongElement(descriptor, 0, value.start)
        compositeEncoder.encodeIntElement(descriptor, 1, value.hasHitTimes)
        compositeEncoder.encodeLongElement(descriptor, 2, value.latestHitTime)

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Record has no type parameters, so there are none to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
