package requests

/**
 * The pixel size an image is loaded at. [Int.MAX_VALUE] on a side means that side is unbounded;
 * [ORIGINAL] keeps the source's own size.
 */
data class ImageSize(val width: Int, val height: Int) {
    val isOriginal: Boolean get() = width == Int.MAX_VALUE && height == Int.MAX_VALUE

    override fun toString(): String = if (isOriginal) "Original" else "${width}x$height"

    companion object {
        @JvmField
        val ORIGINAL = ImageSize(Int.MAX_VALUE, Int.MAX_VALUE)
    }
}

/** Gives the size a request loads at; a view's resolver waits until the view is laid out. */
interface SizeResolver {
    suspend fun resolve(): ImageSize

    companion object {
        /** Always the source's own size. */
        @JvmField
        val ORIGINAL: SizeResolver = object : SizeResolver {
            override suspend fun resolve(): ImageSize = ImageSize.ORIGINAL
        }
    }
}
