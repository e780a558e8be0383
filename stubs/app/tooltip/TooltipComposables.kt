// Stand-in for Compose material3's tooltip composables (Compose is not served) under the name the
// program's tooltip lambdas call them by: the anchor, which shows its content and would record its
// layout in anchorBounds (the stand-in Compose lays nothing out, so the bounds stay as they are); and
// the tooltip box: the anchor, with the tooltip shown over it while the state says it is visible.
package app.tooltip

import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupPositionProvider

object TooltipComposables {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun tooltipAnchor(
        state: TooltipState,
        anchorBounds: MutableState<*>,
        modifier: Modifier,
        content: ComposableLambdaImpl,
        composer: Composer,
        changed: Int,
    ) {
        content.invoke(composer, 0)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun tooltipBox(
        positionProvider: PopupPositionProvider,
        tooltip: ComposableLambdaImpl,
        state: TooltipState,
        modifier: Modifier,
        content: ComposableLambdaImpl,
        composer: Composer,
        changed: Int,
    ) {
        var anchorBounds = composer.rememberedValue()
        if (anchorBounds === Composer.Empty) {
            anchorBounds = mutableStateOf<Any?>(null)
            composer.updateRememberedValue(anchorBounds)
        }
        tooltipAnchor(state, anchorBounds as MutableState<*>, modifier, content, composer, 0)
        if (state.isVisible) {
            tooltip.invoke(composer, 0)
        }
    }
}
