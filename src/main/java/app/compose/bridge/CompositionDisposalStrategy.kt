package app.compose.bridge

import androidx.compose.ui.platform.ViewCompositionStrategy

/** A ViewCompositionStrategy of the program's own: createDisposer installs it on a compose view. */
interface CompositionDisposalStrategy : ViewCompositionStrategy
