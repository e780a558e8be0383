/*
 * RecyclerView adapter that shows a fixed list of boost time records, inflating one detail row per
 * item and copying its title, time and plus-time text into that row's views.
 */
package app.boosttime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsator.R

class BoostTimeAdapter(items: ArrayList<BoostTimeRecord>) :
    RecyclerView.Adapter<BoostTimeViewHolder>() {

    /**
     * The same list object is kept, not a copy, so outside changes to it appear here.
     */
    val items: List<BoostTimeRecord> = items

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BoostTimeViewHolder {
        return BoostTimeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pz_item_boost_time_detail, parent, false))
    }

    override fun onBindViewHolder(holder: BoostTimeViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.title
        holder.timeView.text = item.time
        holder.plusTimeView.text = item.plusTime
    }

    override fun getItemCount() = items.size
}
