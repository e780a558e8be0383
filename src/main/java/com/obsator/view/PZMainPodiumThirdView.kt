/*
 * Rank-three podium card that gives the base view its layout, rank "3" and log tag.
 */
package com.obsator.view

import android.content.Context
import android.util.AttributeSet
import com.obsator.R

class PZMainPodiumThirdView : PZMainPodiumBaseView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Called from the base constructor, so it returns a constant.
     */
    override fun getLayoutId(): Int {
        return R.layout.pz_layout_item_podium_third
    }

    override fun getPositionId(): String {
        return "3"
    }

    override fun getLogTag(): String {
        return "PZMainPodiumThirdViewLog"
    }
}
