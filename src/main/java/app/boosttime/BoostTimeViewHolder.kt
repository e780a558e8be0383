/*
 * Holds one boost time row's three text views, looked up once at construction and failing fast if
 * the layout lacks any.
 */
package app.boosttime

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsator.R

class BoostTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById<TextView>(R.id.tv_title)!!
    val timeView: TextView = view.findViewById<TextView>(R.id.tv_time)!!
    val plusTimeView: TextView = view.findViewById<TextView>(R.id.tv_plus_time)!!
}
