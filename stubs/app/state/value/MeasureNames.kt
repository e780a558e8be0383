// Stand-in: Jetpack Compose's Measurable (o0) and MeasureScope (r0) under the minified names the
// code's layout lambdas take (app.state.value); Compose is not served. O measures under packed
// constraints (k5.a_2); Z makes the layout's MeasureResult of a size, its alignment lines and its
// placement block.
package app.state.value

interface o0 {
    fun O(constraints: Long): Placeable
}

interface r0 {
    fun Z(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: (Any?) -> Any?): MeasureResult =
        object : MeasureResult {
            override fun getWidth(): Int = width

            override fun getHeight(): Int = height

            override fun getAlignmentLines(): Map<*, *> = alignmentLines

            override fun getRulers(): Function1<*, *>? = null

            override fun placeChildren() {
                placementBlock(PlacementScope())
            }
        }
}
