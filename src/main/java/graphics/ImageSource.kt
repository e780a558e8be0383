package graphics

import androidx.compose.ui.graphics.painter.Painter

/** The image of a page's empty state (ComposeWrapper kind 0, UiHelpers.EmptyStateView): a painter. */
abstract class ImageSource : Painter()
