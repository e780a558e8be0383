package app.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The state of a panel (app.panel.Panel): whether it is open; reading it in a composable recomposes on change. */
class PanelState(expanded: Boolean = true) {
    var expanded: Boolean by mutableStateOf(expanded)
}
