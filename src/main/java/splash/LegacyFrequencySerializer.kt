/*
 * Converts AuthCodeWorker to and from a class-shaped structure with three required elements: step
 * and intervalHours as doubles, and maxTimes as an int. The descriptor fixes the element indices,
 * and childSerializers lists one serializer per index in that same order. Both deserialize and
 * serialize address elements by those indices, so all four places must change together. Decoding
 * accepts fields in whatever order the decoder reports them and builds the object only after the
 * structure is closed.
 */
package splash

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
object LegacyFrequencySerializer : GeneratedSerializer<AuthCodeWorker> {
    /**
     * Declaration order sets the indices: step is 0, maxTimes is 1 and intervalHours is 2. The
     * when branches and encode calls below depend on this.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.obsator.advertisement.splash.SplashConfigState.LegacyFrequency") {
            element<Double>("step", isOptional = false)
            element<Int>("maxTimes", isOptional = false)
            element<Double>("intervalHours", isOptional = false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), Int.serializer(), Double.serializer())
    override fun deserialize(decoder: Decoder): AuthCodeWorker {
        val composite = decoder.beginStructure(descriptor)
        // These starting values are kept for any element the decoder never reports, so a missing
        // field yields 0.0 or 0 rather than an error from this loop.
        var step = 0.0
        var maxTimes = 0
        var intervalHours = 0.0
        var more = true
        while (more) {
            // decodeElementIndex returns the index of the next element read, or -1 at the end of
            // the structure. A repeated index overwrites the earlier value.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    more = false
                }
                0 -> {
                    step = composite.decodeDoubleElement(descriptor, 0)
                }
                1 -> {
                    maxTimes = composite.decodeIntElement(descriptor, 1)
                }
                2 -> {
                    intervalHours = composite.decodeDoubleElement(descriptor, 2)
                }
                else -> {
                    // Any other index throws SerializationException.
                    throw SerializationException("An unknown field for index $index")
                }
            }
        }
        composite.endStructure(descriptor)
        return AuthCodeWorker(step, maxTimes, intervalHours)
    }
    override fun serialize(encoder: Encoder, value: AuthCodeWorker) {
        val composite = encoder.beginStructure(descriptor)
        // All three elements are written every time, zeros included, in index order.
        composite.encodeDoubleElement(descriptor, 0, value.step)
        composite.encodeIntElement(descriptor, 1, value.maxTimes)
        composite.encodeDoubleElement(descriptor, 2, value.intervalHours)
        composite.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
