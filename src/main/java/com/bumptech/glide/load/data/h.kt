package com.bumptech.glide.load.data

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import imaging.BufferedStream
import stream.SourceStream

/**
 * Puts an image's source stream behind a pooled buffer marked at its start (5 MB may be read past the mark),
 * so that the image reader can read the header and then the pixels from the start again.
 */
class h(stream: SourceStream?, arrayPool: ArrayPool?) {
    /** The buffered stream. */
    @JvmField
    val c: BufferedStream = BufferedStream(stream, requireNotNull(arrayPool) { "Argument must not be null" })

    init {
        c.mark(MARK_READ_LIMIT)
    }

    companion object {
        private const val MARK_READ_LIMIT = 5 * 1024 * 1024
    }
}
