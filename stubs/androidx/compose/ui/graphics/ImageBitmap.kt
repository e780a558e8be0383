// Stand-in for Jetpack Compose UI graphics' ImageBitmap and BlendModeColorFilter (Compose is not
// served): an image backed by an Android bitmap, and a colour filter that blends a packed colour
// (ARGB in the high 32 bits) in an Android blend mode.
package androidx.compose.ui.graphics

import android.graphics.Bitmap

interface ImageBitmap {
    fun asAndroidBitmap(): Bitmap
}

class BlendModeColorFilter(val color: Long, val blendMode: android.graphics.BlendMode) {
    fun asAndroidColorFilter(): android.graphics.ColorFilter =
        android.graphics.BlendModeColorFilter((color ushr 32).toInt(), blendMode)
}
