/*
 * Holds the icon and name views of one list row, looked up once at creation. The !! throws if the
 * layout lacks either id.
 */
package app.booster.ui2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsator.R

class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView
    val nameView: TextView

    init {
        this.icon = itemView.findViewById<ImageView>(R.id.iv_icon)!!
        this.nameView = itemView.findViewById<TextView>(R.id.tv_name)!!
    }
}
