package textio

/**
 * The byte buffers that stream readers (CharsetReader) share. A reader takes one when it is made;
 * json.adapter.EnumMapConstructor.release puts it back under this pool's lock, counting half of
 * its size in totalBytes while that stays under PoolLimits.maxPooledBytes.
 */
class ByteArrayPools {
    var totalBytes: Int = 0
    val arrays = ArrayDeque<ByteArray>()

    /** A pooled buffer (its count taken back off totalBytes), or a new one of 8 KiB. */
    fun take(): ByteArray = synchronized(this) {
        arrays.removeLastOrNull()?.also { totalBytes -= it.size / 2 }
    } ?: ByteArray(8192)

    companion object {
        @JvmField
        val shared = ByteArrayPools()
    }
}
