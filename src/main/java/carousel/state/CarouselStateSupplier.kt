/*
 * Returns a value chosen by label: 0 or 1 reads the list's first element as a ValueSource, 2 or 3
 * returns its third element as an Int, and any other label returns the whole list.
 */
package carousel.state

import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import values.ValueSource

public class CarouselStateSupplier(
    private val label: Int,
    private val size: List<*>,
) : () -> Any? {
    override fun invoke(): Any? = when (this.label) {
        0 -> (this.size[0] as ValueSource).value()

        1 -> (this.size[0] as ValueSource).value()

        2 -> {
            CarouselPagerState.u
            this.size[2] as Int
        }

        3 -> {
            CarouselState.b
            this.size[2] as Int
        }

        else -> this.size
    }
}
