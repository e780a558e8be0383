// Stand-in: Coil's decoder factories (see coil/request/ImageRequest.kt): a request names the factory
// that would decode its image; nothing is decoded here.
package coil.decode

interface Decoder {
    interface Factory
}

/** The animated GIF decoder's factory. */
class GifDecoder {
    class Factory : Decoder.Factory
}
