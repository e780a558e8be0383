/*
 * Looks up one view in the node-selection dialog's root, chosen by index, each time it is invoked.
 * Indexes 0 to 3 map to the close button, icon, title and server list, and any other index returns
 * the body.
 */
package app.boost.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsator.R
import com.obsator.dialog.SelectNodeBottomDialog

class SelectNodeViewFinder(
    val dialog: SelectNodeBottomDialog,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> dialog.rootView.findViewById<View>(R.id.btn_close)
        1 -> dialog.rootView.findViewById<ImageView>(R.id.iv_game_icon)
        2 -> dialog.rootView.findViewById<TextView>(R.id.tv_game_title)
        3 -> dialog.rootView.findViewById<RecyclerView>(R.id.rv_server_list)
        else -> dialog.rootView.findViewById<ViewGroup>(R.id.select_dialog_body)
    }
}
