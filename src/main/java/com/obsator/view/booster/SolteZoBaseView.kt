/*
 * Abstract FrameLayout base for the booster status panels. A subclass inflates its layout into
 * itself from init through setContentView, and the lazy view fields then look up their ids in that
 * layout on first read. It also holds an optional ServiceGameInfo and BoostGameViewModel, and a
 * status that is SolteZoStatus.Idle unless a subclass overrides it.
 */
package com.obsator.view.booster

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.booster.ui.BoostGameViewModel

import com.obsator.R
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.ServiceGameInfo

import booster.BoosterStatus

/**
 * defStyleAttr defaults to 0, which in Android means no default style attribute is applied.
 */
abstract class SolteZoBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
) : FrameLayout(context, attrs, defStyleAttr) {

    var serviceGameInfo: ServiceGameInfo? = null
    var boostGameViewModel: BoostGameViewModel? = null

    open val solteZoStatus: BoosterStatus
        get() = SolteZoStatus.Idle

    /**
     * The view is found by findViewById on first read and then cached, so it should only be read
     * after setContentView has inflated a layout that holds booster_bottom_notice.
     */
    val bottomNotice: TextView by lazy { findViewById(R.id.booster_bottom_notice) }

    /**
     * Inflating with this as root adds the layout's views as children of the panel. The new params
     * then make the panel fill its parent in both directions.
     */
    open fun setContentView(layout: Int) {
        LayoutInflater.from(context).inflate(layout, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }


    /**
     * Each of these fields is looked up once, on first read, in whatever layout the subclass
     * inflated.
     */
    val bottomPartContainer: LinearLayout by lazy { findViewById(R.id.bottom_part_container) }
    val selectNodeContainer: LinearLayout by lazy { findViewById(R.id.select_node_container) }
    val selectNodeTv: TextView by lazy { findViewById(R.id.select_node_tv) }
    val selectNodeIv: ImageView by lazy { findViewById(R.id.select_node_iv) }
    val icon: ImageView by lazy { findViewById(R.id.booster_icon) }
    val title: TextView by lazy { findViewById(R.id.booster_title) }
    val desc: TextView by lazy { findViewById(R.id.booster_status) }
    val button: View by lazy { findViewById(R.id.booster_button) }
    val buttonText: TextView by lazy { findViewById(R.id.booster_button_text) }


    companion object {
        const val defaultValue = 0
    }

}
