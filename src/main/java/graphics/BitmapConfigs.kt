package graphics

import android.graphics.Bitmap
import androidx.annotation.RequiresApi

/** Bitmap configs that only some API levels have. */
object BitmapConfigs {
    /** The default config from API 26: hardware bitmaps (kept in graphics memory, drawn as they are). */
    @JvmStatic
    @RequiresApi(26)
    fun forApi26(): Bitmap.Config = Bitmap.Config.HARDWARE
}
