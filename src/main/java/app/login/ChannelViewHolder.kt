package app.login

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrinex.android.asdk.core.R

/**
 * One login method row of the SDK login screen: the row itself, its icon and its title.
 */
class ChannelViewHolder(val container: View) : RecyclerView.ViewHolder(container) {
    val iconView: ImageView = container.findViewById(R.id.login_methods_icon)
    val titleView: TextView = container.findViewById(R.id.login_methods_text)
}
