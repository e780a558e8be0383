/*
 * In portrait, the half-screen pay activity's content is padded at the top by its stored
 * paddingTop minus the bottom system-window inset, clamped at zero, and the insets are passed on
 * unchanged.
 */
package app.tasks

import android.content.res.Configuration
import android.view.View
import android.view.WindowInsets
import com.renrinex.android.asdk.channel.web.PayWebViewHalfScreenActivity

class InsetsPaddingListener(private val activity: PayWebViewHalfScreenActivity) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // In landscape the padding is left as it was.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.contentLayout.setPadding(
                0,
                kotlin.math.max(
                    0,
                    activity.paddingTop - insets.systemWindowInsetBottom
                ),
                0,
                0
            )
        }
        return insets
    }

}
