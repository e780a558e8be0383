package uiutil

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The drawable [id] of this context's resources and theme (the VIP card backgrounds); null when the
 * resource gives none.
 */
fun Context.vipDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)
