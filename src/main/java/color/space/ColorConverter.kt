/*
 * Turns a number into a clamped Double through a ColorConverterState: precision 0 clamps to
 * minValue..maxValue and then applies outputConverter, while any other precision applies
 * inputConverter and then clamps.
 */
package color.space

import callbacks.ResultCallback

class ColorConverter(val state: ColorConverterState, val precision: Int) : ResultCallback {

    override fun invoke(key: Any?): Any {
        when (precision) {
            0 -> {
                var x: Double = (key as Number).toDouble()

                x = x.coerceIn(state.minValue, state.maxValue)
                x = state.outputConverter.convert(x)

                return x
            }

            else -> {
                var x: Double = (key as Number).toDouble()

                x = state.inputConverter.convert(x)
                x = x.coerceIn(state.minValue, state.maxValue)

                return x
            }
        }
    }
}
