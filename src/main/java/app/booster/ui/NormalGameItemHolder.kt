/*
 * Renders a normal game row. On every bind it clears its container FrameLayout and adds a new
 * PZMainNormalItemView filled with the item's position and game info. refresh and release do
 * nothing.
 */
package app.booster.ui

import android.view.View
import android.widget.FrameLayout
import app.item.ItemData
import display.Dimensions.dpToPx
import com.obsator.R
import com.obsator.view.PZMainNormalItemView

internal class NormalGameItemHolder(private val view: View) : BoostGameViewHolder(view) {
    /**
     * Looked up on first access and reused for every later bind.
     */
    private val container: FrameLayout by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        view.findViewById(R.id.container_normal_game)
    }

    override fun bind(data: Any) {
        val itemData = data as ItemData

        val serviceGameInfo = itemData.data

        // Clearing first keeps a single item view in the container when the holder is rebound.
        if (container.childCount != 0) {
            container.removeAllViews()
        }

        // Only the top padding changes, to 16 dp converted to pixels. The other sides keep their
        // current values.
        container.setPadding(container.paddingLeft, dpToPx(context, 16), container.paddingRight, container.paddingBottom)

        container.addView(PZMainNormalItemView(context, null).apply {
            updateData(itemData.truePosition, serviceGameInfo)
        })
    }

    override fun refresh() {
    }

    override fun release() {
        
    }
}
