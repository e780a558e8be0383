package layout

import androidx.compose.ui.Modifier

/** Where an action button sits (ComposeWrapper kind 1): the modifier its layout takes. */
class LayoutSpec(@JvmField val modifier: Modifier)
