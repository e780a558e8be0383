// Stand-ins for Jetpack Compose UI's Placeable.PlacementScope and Placeable under the names the code
// gives them (placement.PlaceScope / PlaceableItem). Compose is not served: placing records the
// position, z index and layer block on the placeable; nothing is drawn.
package placement

open class PlaceScope {
    companion object {
        /** Takes the placeable's frame of reference into account (the stand-in has only one). */
        @JvmStatic
        fun handleFrameOfReference(scope: PlaceScope, placeable: PlaceableItem) {}

        /** Places the placeable at its own offset with the given layer block. */
        @JvmStatic
        fun placeWith(scope: PlaceScope, placeable: PlaceableItem, layerParams: Any?) {
            handleFrameOfReference(scope, placeable)
            placeable.placeAt(placeable.apparentOffset, 0f, layerParams)
        }
    }
}

open class PlaceableItem {
    /** The offset the placeable asks to be placed at (packed x/y). */
    var apparentOffset: Long = 0L
    var position: Long = 0L
        private set
    var zIndex: Float = 0f
        private set
    var layerParams: Any? = null
        private set

    open fun placeAt(position: Long, zIndex: Float, layerParams: Any?) {
        this.position = position
        this.zIndex = zIndex
        this.layerParams = layerParams
    }
}
