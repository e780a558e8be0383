/*
 * Holds the views of one search result row, each looked up by id only on first access and then
 * cached, plus the activity and keyword that the row's listeners and GameBoostCallback read.
 */
package app.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalbemex.sysavik.BaseActivity
import com.obsator.R
import com.obsator.view.PZBoostButton

class GameItemViewHolder(
    val activity: BaseActivity,
    itemView: View,
    val keyword: String
) : RecyclerView.ViewHolder(itemView) {
    private val icon by lazy { itemView.findViewById<ImageView>(R.id.iconView) }
    val nameView by lazy { itemView.findViewById<TextView>(R.id.nameView) }
    val detailView by lazy { itemView.findViewById<TextView>(R.id.detailView) }
    val boostButton by lazy { itemView.findViewById<PZBoostButton>(R.id.boostButton) }

    fun getIconView(): ImageView {
        return icon
    }
}
