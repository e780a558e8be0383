// Stand-in for Jetpack Compose UI's LayoutNode modifier setter under the name the code gives it
// (node.UiNode): applyChain sets the node's modifier chain. Compose is not served; nothing is
// measured or drawn.
package node

import ui.ElementChain

class UiNode {
    var chain: ElementChain? = null
        private set

    fun applyChain(chain: ElementChain) {
        this.chain = chain
    }
}
