// Stand-ins for Jetpack Compose UI's zIndex and graphics-layer modifier nodes under the names the
// code gives them (layer.ZIndexNode / LayerNode): the layer block each places its child with.
// Compose is not served; nothing is drawn.
package layer

class ZIndexNode(val layerParams: Any?)

class LayerNode(val layerParams: Any?)
