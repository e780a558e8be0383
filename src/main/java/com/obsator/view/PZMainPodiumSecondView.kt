/*
 * Rank-two podium card that gives the base view its layout, rank "2" and log tag.
 */
package com.obsator.view

import android.content.Context
import android.util.AttributeSet
import com.obsator.R

class PZMainPodiumSecondView : PZMainPodiumBaseView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Called from the base constructor, so it returns a constant.
     */
    override fun getLayoutId(): Int {
        return R.layout.pz_layout_item_podium_second
    }

    override fun getPositionId(): String {
        return "2"
    }

    override fun getLogTag(): String {
        return "PZMainPodiumSecondViewLog"
    }
}
