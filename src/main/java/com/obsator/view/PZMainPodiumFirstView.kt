/*
 * Rank-one podium card that gives the base view its layout, rank "1" and log tag.
 */
package com.obsator.view

import android.content.Context
import android.util.AttributeSet
import com.obsator.R

class PZMainPodiumFirstView : PZMainPodiumBaseView {

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    /**
     * Called from the base constructor, so it returns a constant.
     */
    override fun getLayoutId(): Int {
        return R.layout.pz_layout_item_podium_first
    }

    override fun getPositionId(): String {
        return "1"
    }

    override fun getLogTag(): String {
        return "PZMainPodiumFirstViewLog"
    }
}
