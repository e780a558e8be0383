package app.panel

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.spec.PanelSpec
import app.state.PanelState

/**
 * A panel (app.compose.ComposableInvoker's default kind restarts it): while visible and its state
 * is open, the spec's content is composed in a box.
 */
fun Panel(visible: Boolean, state: PanelState, spec: PanelSpec, composer: Composer, changed: Int) {
    composer.startReplaceGroup(0x50616e6c)
    if (visible && state.expanded) {
        Box(Modifier) { spec.content.invoke(this, composer, 0) }
    }
    composer.endReplaceGroup()
}
