@file:JvmName("BoostComposablesKt")

package app.appgrid

import androidx.compose.material3.Button
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import app.tools.ActionItem
import compose.memo.ComposableLambda
import layout.LayoutSpec

/**
 * An action button (ComposeWrapper kind 1): tapping it runs [onClick] when [item] is enabled; its
 * [content] is composed inside the button's row. A set bit 2 of [defaults] leaves [spec] out (no
 * modifier).
 */
@Suppress("UNUSED_PARAMETER")
fun actionButton(
    item: ActionItem,
    onClick: () -> Any?,
    spec: LayoutSpec?,
    content: ComposableLambda,
    composer: u,
    changed: Int,
    defaults: Int,
) {
    val modifier = if (defaults and 4 != 0 || spec == null) Modifier else spec.modifier
    Button(onClick = { onClick() }, modifier = modifier, enabled = item.enabled) {
        content.invoke(this, composer, changed and 0x70)
    }
}
