/*
 * Sets a view's top margin from the window's top system inset each time insets are dispatched, and
 * leaves views without margin layouts untouched. Both kind branches apply the same margin.
 */
package app.minigame.loading

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.obsator.minigame.dfm.SudModuleLoadingActivity

// Applies the top system-window inset plus [offset] to the view; [kind] selects the variant.
class InsetsPaddingListener(
    @JvmField val offset: Int,
    @JvmField val kind: Int,
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (kind) {
            0 -> {
                val logger = SudModuleLoadingActivity.logger
                val layoutParams = view.layoutParams
                // Views whose layout params carry no margins are left as they are.
                val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                if (marginLayoutParams != null) {
                    // Example: a 63 px top inset with offset 16 gives topMargin 79; reassigning
                    // layoutParams makes the view lay out again.
                    marginLayoutParams.topMargin = insets.systemWindowInsetTop + offset
                    view.layoutParams = marginLayoutParams
                }
                // The insets are returned unconsumed, so later listeners and child views still
                // receive them.
                return insets
            }
            else -> {
                val layoutParams = view.layoutParams
                val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                if (marginLayoutParams != null) {
                    marginLayoutParams.topMargin = insets.systemWindowInsetTop + offset
                    view.layoutParams = marginLayoutParams
                }
                return insets
            }
        }
    }
}
