/*
 * A row holder for the server list that resolves its child views once, at construction. Every
 * lookup uses !!, so inflating it over a layout that lacks any of these ids throws
 * NullPointerException at once.
 */
package app.boost.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsator.R

class ServerNodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_server_name)!!
    val radioIndicator: View

    init {
        val latencyView: TextView = itemView.findViewById<TextView>(R.id.tv_latency)!!
        val performanceView: TextView = itemView.findViewById<TextView>(R.id.tv_performance)!!
        val selectionIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_selection_indicator)!!
        radioIndicator = itemView.findViewById<View>(R.id.v_radio_indicator)!!
    }
}
