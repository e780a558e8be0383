/*
 * Renders one podium slot. Each bind empties its container and adds a bottom-aligned, full-width
 * view 276 dp tall, whose class depends on the item's truePosition, filled with the game's icon,
 * name, tag and package. Position 0 uses the second-place view, 1 the first-place view and 2 the
 * third-place view. Any other position throws. refresh and release do nothing.
 */
package app.booster.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.item.ItemData
import display.Dimensions.dpToPx
import com.obsator.R
import com.obsator.view.PZMainPodiumFirstView
import com.obsator.view.PZMainPodiumSecondView
import com.obsator.view.PZMainPodiumThirdView

internal class PodiumGameItemHolder(private val view: View) :
    BoostGameViewHolder(view) {
    /**
     * Resolved on first bind, then reused.
     */
    private val container by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        view.findViewById<FrameLayout>(R.id.container_podium_game)
    }

    override fun bind(data: Any) {
        val itemData = data as ItemData

        val serviceGameInfo = itemData.data
        val packageName = serviceGameInfo.packageName
        val gameTag = serviceGameInfo.gameTag
        val gameName = serviceGameInfo.gameName
        val gameIcon = serviceGameInfo.gameIcon

        if (container.childCount != 0)
            container.removeAllViews()
        context.let { itemContext ->
            val length = 276
            // 276 dp converted to pixels is the height of every podium view; the width matches the
            // parent.
            val height = dpToPx(itemContext, length)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                height
            ).apply {
                gravity = Gravity.BOTTOM // NOTE: 重心下
                bottomMargin = 0
            }
            // The three branches differ only in the view class. Each adds its view with the same
            // layoutParams instance.
            when (itemData.truePosition) {

                0 -> PZMainPodiumSecondView(itemContext, null).apply {
                    // 显示图标
                    setIcon(gameIcon)
                    // 显示名称
                    setName(gameName)
                    // 显示加速类型
                    setType(gameTag)
                    this.bind(packageName, serviceGameInfo, position)
                }.also {
                    container.addView(it, layoutParams)
                }

                1 -> PZMainPodiumFirstView(itemContext, null).apply {
                    // 显示图标
                    setIcon(gameIcon)
                    // 显示名称
                    setName(gameName)
                    // 显示加速类型
                    setType(gameTag)
                    this.bind(packageName, serviceGameInfo, position)
                }.also {
                    container.addView(it, layoutParams)
                }

                2 -> PZMainPodiumThirdView(itemContext, null).apply {
                    // 显示图标
                    setIcon(gameIcon)
                    // 显示名称
                    setName(gameName)
                    // 显示加速类型
                    setType(gameTag)
                    this.bind(packageName, serviceGameInfo, position)
                }.also {
                    container.addView(it, layoutParams)
                }

                else -> {
                    // A truePosition outside 0..2 ends the bind with an exception after the
                    // container has already been emptied.
                    throw Exception("podium data not support other position")
                }
            }
        }
    }

    override fun refresh() {
    }

    override fun release() {
        
    }
}
