package textio

/** Bounds of ByteArrayPools. */
object PoolLimits {
    /** The pool keeps buffers only while its count stays under 1 MiB. */
    const val maxPooledBytes: Int = 1024 * 1024
}
