// Stand-in: Coil's ImageRequest and its Builder (Coil's compose loader is tied to Compose, which is not
// served here; see coil/compose/SubcomposeAsyncImage.kt): the request keeps what the builder is told.
package coil.request

import android.content.Context
import coil.decode.Decoder
import coil.size.Precision

class ImageRequest private constructor(
    @JvmField val context: Context,
    @JvmField val data: Any?,
    @JvmField val parameters: Map<String, Any?>,
    @JvmField val decoderFactory: Decoder.Factory?,
    @JvmField val allowHardware: Boolean,
    @JvmField val precision: Precision,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private val parameters = LinkedHashMap<String, Any?>()
        private var decoderFactory: Decoder.Factory? = null
        private var allowHardware = true
        private var precision = Precision.AUTOMATIC

        fun data(data: Any?) = apply { this.data = data }

        fun setParameter(key: String, value: Any?) = apply { parameters[key] = value }

        fun decoderFactory(factory: Decoder.Factory) = apply { decoderFactory = factory }

        fun allowHardware(enable: Boolean) = apply { allowHardware = enable }

        fun precision(precision: Precision) = apply { this.precision = precision }

        fun build() = ImageRequest(context, data, LinkedHashMap(parameters), decoderFactory, allowHardware, precision)
    }
}
