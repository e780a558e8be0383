package display

import android.content.Context

/** Converts dp to pixels at the context's density, truncating toward zero. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

object Dimensions {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)
}
