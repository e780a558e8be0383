// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui), which the code calls by readable and
// minified names that no served Compose artifact has: values, modifiers and layout descriptions
// that composition hands to nodes. It measures and draws nothing.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** A node of the UI tree and the setters that composition calls on it. */
interface ComposeUiNode {
    var measurePolicy: MeasurePolicy?
    var modifier: Modifier
    var compositionLocalMap: CompositionLocalMap?
    var compositeKeyHash: Long

    companion object {
        @JvmField val Constructor: () -> ComposeUiNode = { LayoutNode() }
        @JvmField val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = { measurePolicy = it }
        @JvmField val SetModifier: ComposeUiNode.(Modifier) -> Unit = { modifier = it }
        @JvmField val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = { compositionLocalMap = it }
        @JvmField val SetCompositeKeyHash: ComposeUiNode.(Number) -> Unit = { compositeKeyHash = it.toLong() }
    }
}

/** The stand-in's layout node: it keeps what composition set on it, and is neither measured nor drawn. */
class LayoutNode : ComposeUiNode {
    override var measurePolicy: MeasurePolicy? = null
    override var modifier: Modifier = Modifier
    override var compositionLocalMap: CompositionLocalMap? = null
    override var compositeKeyHash: Long = 0L

    override fun toString() = "LayoutNode($measurePolicy, $modifier)"
}
