// Stand-in for Compose material3's SheetState and SheetValue (a bottom sheet's state; Compose is not
// served) under the minified names q1_2 / r1_2 that the code builds and reads (DownloadCallback builds
// one, SourceValueGetter reads it): skipPartiallyExpanded (a), skipHiddenState (c), the current
// value (d()), and the sheet's offset from the top (d.i(), NaN until a layout sets it).
package app.ui.compose

/** The positions a sheet rests at (material3 SheetValue). */
enum class r1_2 {
    Hidden,
    Expanded,
    PartiallyExpanded,
}

class q1_2(
    @JvmField val a: Boolean,
    @JvmField val positionalThreshold: () -> Float,
    @JvmField val velocityThreshold: () -> Float,
    initialValue: r1_2,
    @JvmField val confirmValueChange: (r1_2) -> Boolean,
) {
    /** skipHiddenState: false for a sheet built with the five arguments. */
    @JvmField val c: Boolean = false

    /** The sheet's offset (anchoredDraggableState): i() is the offset from the top. */
    @JvmField val d: SheetOffset = SheetOffset()

    private val currentValue: r1_2 = initialValue

    /** The value the sheet rests at now (currentValue). */
    fun d(): r1_2 = currentValue

    class SheetOffset {
        @JvmField var offset: Float = Float.NaN

        fun i(): Float = offset
    }
}
