package stream

import java.io.FilterInputStream
import java.io.InputStream

/** An image's source bytes, read once from [source]; the image reader buffers it to read its header again. */
open class SourceStream(source: InputStream) : FilterInputStream(source)
