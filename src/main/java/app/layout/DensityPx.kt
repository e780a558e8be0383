package app.layout

import androidx.compose.ui.unit.Density

/** Converts a length in dp to pixels at this density. */
fun Density.convertToPx(dp: Float): Float = dp * density
