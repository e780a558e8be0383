// Stand-in: Compose UI's ColorFilter.tint(color, blendMode) under the minified name v3.o (Compose is not served): a
// colour filter of the packed colour with the blend mode of that number (Compose's and Android's BlendMode share an
// order: 5 is SrcIn).
package v3

import androidx.compose.ui.graphics.BlendModeColorFilter

fun o(color: Long, blendMode: Int): BlendModeColorFilter =
    BlendModeColorFilter(color, android.graphics.BlendMode.values()[blendMode])
