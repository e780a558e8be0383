package theme

import android.graphics.Color

/** Colors the app's themed screens set outside Compose. */
object AppColors {
    /** Status and navigation bars are see-through: the screen's own dark background shows under light bar icons. */
    const val systemBarColor: Int = Color.TRANSPARENT
}
