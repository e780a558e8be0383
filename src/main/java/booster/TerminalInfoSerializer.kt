/*
 * Hand-written kotlinx.serialization serializer for TerminalInfo, using the names package_name,
 * channel_package_name and download_link. All three elements are optional strings. Decoding
 * accepts the fields in any order, and any field that is missing becomes an empty string. Encoding
 * skips a field whose value is empty unless the format asks for defaults to be written.
 */
package booster

import com.obsator.booster.TerminalInfo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object TerminalInfoSerializer : GeneratedSerializer<TerminalInfo> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.obsator.booster.TerminalInfo") {
            element<String>("package_name", isOptional = true)
            element<String>("channel_package_name", isOptional = true)
            element<String>("download_link", isOptional = true)
        }

    /**
     * The order must match the descriptor's element indices 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): TerminalInfo {
        var packageName: String? = null
        var channelPackageName: String? = null
        var downloadLink: String? = null
        // A field repeated in the input overwrites the earlier value, so the last occurrence wins.
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Any index other than 0, 1, 2 or DECODE_DONE is rejected with
                // a SerializationException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> packageName = decodeStringElement(descriptor, 0)
                    1 -> channelPackageName = decodeStringElement(descriptor, 1)
                    2 -> downloadLink = decodeStringElement(descriptor, 2)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // Missing fields stay null until here. For example, {"download_link":"u"} yields
        // TerminalInfo("", "", "u").
        return TerminalInfo(packageName.orEmpty(), channelPackageName.orEmpty(), downloadLink.orEmpty())
    }

    override fun serialize(encoder: Encoder, value: TerminalInfo) {
        encoder.encodeStructure(descriptor) {
            // An empty string counts as the default value. It is written only when
            // shouldEncodeElementDefault allows it, for example with encodeDefaults enabled in
            // Json.
            if (shouldEncodeElementDefault(descriptor, 0) || value.packageName != "") {
                encodeStringElement(descriptor, 0, value.packageName)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.channelPackageName != "") {
                encodeStringElement(descriptor, 1, value.channelPackageName)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.downloadLink != "") {
                encodeStringElement(descriptor, 2, value.downloadLink)
            }
        }
    }

    /**
     * There are no generic arguments to serialize, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
