/*
 * Booster panel for the connecting status. Its init inflates the connecting layout through the
 * base setContentView, and it adds private lazy lookups for tv_acc, booster_speed_up and
 * booster_bottom_acc in that layout.
 */
package com.obsator.view.booster

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.obsator.R

class SolteZoConnectingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = placeholderFlag,
) : SolteZoBaseView(context, attrs, defStyleAttr) {

    private val accTv: TextView by lazy { findViewById(R.id.tv_acc) }
    private val speedAddTv: TextView by lazy { findViewById(R.id.booster_speed_up) }
    private val boosterBottomAccLl: LinearLayout by lazy { findViewById(R.id.booster_bottom_acc) }

    init {
        setContentView(R.layout.pz_view_game_booster_connecting_status)
    }

    companion object {
        const val placeholderFlag = 0
    }
}
