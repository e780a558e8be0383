/*
 * A fixed-size, bold, centered text button whose look is driven by a LiveData of StateItem.
 * setState pushes a state, and after observeState has bound a BaseActivity, a BoostButtonObserver
 * built on this button receives each value while that activity is active. The game info, manager,
 * label and Marker are plain fields for other code to read.
 */
package com.obsator.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import app.booster2.SolteZoManager
import app.booster.ui2.BoostButtonObserver
import app.booster.ui2.Marker
import app.booster.ui2.StateItem
import com.dalbemex.sysavik.BaseActivity
import com.obsator.booster.ServiceGameInfo
import display.dpToPx
import app.item.ComponentFactory

class PZBoostButton : AppCompatTextView {

    var gameInfo: ServiceGameInfo? = null
    var statusHandler: SolteZoManager? = null
    var clickListener: Marker? = null
    @Suppress("UNCHECKED_CAST")
    private val stateLiveData: MutableLiveData<StateItem> by lazy { ComponentFactory(9)() as MutableLiveData<StateItem> }
    var label: String = ""

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Applied in init, so every constructor form gets the 81 by 32 dp size.
     */
    init {
        // 按钮基础宽高
        width = context.dpToPx(81)
        height = context.dpToPx(32)
        gravity = Gravity.CENTER

        // 设置字体为 Bold
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * 绑定 Activity，监听状态
     */
    fun observeState(activity: BaseActivity) {
        // Values pushed by setState reach the observer only after this binding.
        stateLiveData.observe(activity, BoostButtonObserver(this))
    }

    /**
     * 设置点击监听
     */
    fun setOnClickListener(listener: Marker) {
        // Only stores the Marker; it is not handed to View's own click handling here.
        clickListener = listener
    }

    /**
     * 更新状态
     */
    fun setState(state: StateItem) {
        // setValue must run on the main thread; the observer receives the state while the bound
        // activity is at least started.
        stateLiveData.value = state
    }

    companion object {
        /** The flag AccelerateClickAction reads before calling into the view (a value it does not use). */
        const val DEFAULT_FLAGS = 0
    }
}
