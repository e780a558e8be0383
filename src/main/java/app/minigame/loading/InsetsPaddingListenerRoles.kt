// Roles of InsetsPaddingListener that nothing builds or calls, set aside unchanged (out of the build).
package app.minigame.loading
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.obsator.minigame.dfm.SudModuleLoadingActivity
import io.bidmachine.util.a

class InsetsPaddingListenerRoles(
    @JvmField val offset: Int,
    @JvmField val kind: Int,
) : View.OnApplyWindowInsetsListener {

    // branches of InsetsPaddingListener set aside unchanged:
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (kind) {
            1 -> return a(offset, view, insets)
        }
    }
}
