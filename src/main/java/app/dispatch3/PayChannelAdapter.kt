/*
 * Binds a list of PayChannelInfo entries to selectable rows, each showing an icon loaded with
 * Glide, the channel name and a selected or unselected background. The single selectedIndex
 * decides which row is highlighted. Each row's click goes to an ActionClickListener given the
 * position, this adapter and the holder.
 */
package app.dispatch3

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import channel.ImageLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.R
import com.renrinex.android.asdk.core.net.entity.PayChannelInfo
import menu.ActionClickListener

public class PayChannelAdapter(val channels: ArrayList<PayChannelInfo>) : RecyclerView.Adapter<PayChannelViewHolder>() {

    /**
     * The default of 0 highlights the first row; a value outside 0 until channels.size - 1
     * highlights none.
     */
    @JvmField
    var selectedIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayChannelViewHolder {
        return PayChannelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_channel_select, parent, false))
    }

    override fun getItemCount(): Int = channels.size

    override fun onBindViewHolder(holder: PayChannelViewHolder, pos: Int) {
        // Positions past the end of the list are skipped, leaving that row's previous content in
        // place.
        if (pos < channels.size) {
            holder.itemView.setOnClickListener(ActionClickListener(pos, this, holder))

            val item = channels[pos]
            val isSelected = pos == selectedIndex

            val context = holder.itemView.context
            val icon = item.icon
            val iconView = holder.primaryView.value as ImageView
            val placeholder = R.drawable.default_placeholder
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(placeholder).error(placeholder)
            // Falls back to the application context when the view's context can't be used.
            val requestManager = try {
                // FragmentActivity is checked before Activity because it is also an Activity. A
                // plain Activity uses its application context instead, and a null context or an
                // exception falls back to ASDKManager.app.
                when {
                    context is FragmentActivity -> Glide.with(context)
                    context is Activity -> Glide.with(context.applicationContext)
                    context != null -> Glide.with(context)
                    else -> null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: Glide.with(ASDKManager.app)
            requestManager.load(icon).apply(options).listener(ImageLoadListener()).into(iconView)
            (holder.secondaryView.value as TextView).text = item.name

            // The background is set in both cases because holders are recycled, and a reused row
            // would otherwise keep a stale highlight.
            if (isSelected) {
                holder.itemView.setBackgroundResource(R.drawable.bg_channel_select_item_select)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_channel_select_item_unselect)
            }
        }
    }
}
