package imaging

import com.google.android.gms.internal.ads.qj0
import java.io.BufferedInputStream
import java.io.InputStream

/**
 * A buffered stream whose buffer comes from the byte-array pool, so that an image's header can be read,
 * marked and read again.
 */
class BufferedStream(source: InputStream?, arrayPool: qj0) : BufferedInputStream(source, 1) {
    init {
        buf = arrayPool.e(ByteArray::class.java, DEFAULT_BUFFER_SIZE)
    }

    /** How far the stream may be read past the mark and still be reset. */
    var markLimit: Int
        get() = marklimit
        set(value) {
            marklimit = value
        }

    /** The buffer read so far. */
    val buffer: ByteArray
        get() = buf

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 64 * 1024
    }
}
