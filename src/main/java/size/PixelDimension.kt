package size

import com.bumptech.glide.d_2

/** One side of a load's size given in pixels ([px] > 0); a side of another kind is undefined. */
class PixelDimension(@JvmField val px: Int) : d_2(0) {
    init {
        require(px > 0) { "px must be > 0." }
    }

    override fun equals(other: Any?): Boolean = other is PixelDimension && other.px == px

    override fun hashCode(): Int = px

    override fun toString(): String = px.toString()
}
