package menu

import android.view.View
import app.dispatch3.PayChannelAdapter
import app.dispatch3.PayChannelViewHolder

/**
 * Click on one row of the pay channel list: that channel becomes the selected one (the pay button
 * reads PayChannelAdapter.selectedIndex) and the list redraws so only its row is highlighted.
 */
class ActionClickListener(
    private val position: Int,
    private val adapter: PayChannelAdapter,
    private val holder: PayChannelViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.selectedIndex = position
        adapter.notifyDataSetChanged()
    }
}
