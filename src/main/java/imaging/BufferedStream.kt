package imaging

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.BufferedInputStream
import java.io.InputStream

/**
 * A buffered stream whose buffer comes from the byte-array pool, so that an image's header can be read,
 * marked and read again.
 */
class BufferedStream(source: InputStream?, arrayPool: ArrayPool) : BufferedInputStream(source, 1) {
    init {
        buf = arrayPool.get(DEFAULT_BUFFER_SIZE, ByteArray::class.java)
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
