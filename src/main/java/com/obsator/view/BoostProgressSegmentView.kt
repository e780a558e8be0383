/*
 * Plain connector view between progress nodes, with a selector background; callers show completion
 * by setting isActivated directly.
 */
package com.obsator.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obsator.R

class BoostProgressSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.selector_boost_progress_segment)
    }
}
