/*
 * Returns a view-related value by viewType: 0 and 1 look up the channel item's icon and name, 2
 * paints the hosting Activity's system bars and returns Unit, and any other value finds the
 * feedback button.
 */
package app.dispatch3

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowCompat
import com.renrinex.android.asdk.core.R
import theme.AppColors


class ChannelViewSupplier(
    private val view: View, private val viewType: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (viewType) {
            0 -> view.findViewById<ImageView>(R.id.channel_select_item_channel_icon)
            1 -> view.findViewById<TextView>(R.id.channel_select_item_channel_name)

            // 状态栏与导航栏使用同一颜色，并关闭浅色外观
            2 -> {
                // The view's context must itself be an Activity; a wrapped context fails this cast
                // with ClassCastException.
                val window = (view.context as Activity).window
                val barColor = AppColors.systemBarColor
                window.statusBarColor = barColor
                window.navigationBarColor = barColor
                WindowCompat.getInsetsController(window, view)?.isAppearanceLightStatusBars = false
                WindowCompat.getInsetsController(window, view)?.isAppearanceLightNavigationBars = false
                Unit
            }

            else -> view.findViewById<View>(com.obsator.R.id.end_footer_feedback_button)
        }
    }
}
