package color.space

/** A transfer function of a color space: one component value in, one out. */
fun interface DoubleConverter {
    fun convert(x: Double): Double
}

/**
 * The component range and the two transfer functions of an RGB color space, that ColorConverter
 * applies: precision 0 clamps to minValue..maxValue and then applies outputConverter; any other
 * precision applies inputConverter and then clamps.
 */
class ColorConverterState(
    val minValue: Double,
    val maxValue: Double,
    val inputConverter: DoubleConverter,
    val outputConverter: DoubleConverter,
)
