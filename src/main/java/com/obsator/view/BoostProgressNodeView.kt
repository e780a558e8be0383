/*
 * Image node of a boost progress track. The XML milestone flag picks either the node drawable or
 * the milestone selector drawable, and completion is stored as the view's activated state.
 */
package com.obsator.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obsator.R

class BoostProgressNodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BoostProgressNodeView).apply {
            // A missing boostMilestone attribute defaults to false, which gives the plain node
            // drawable.
            setMilestone(getBoolean(R.styleable.BoostProgressNodeView_boostMilestone, false))
            recycle()
        }
    }

    fun setCompleted(completed: Boolean) {
        isActivated = completed
    }

    /**
     * Only the image resource changes here, and the view's activated state stays as it was, so a
     * node keeps its completion when it switches between node and milestone.
     */
    fun setMilestone(milestone: Boolean) {
        setImageResource(
            if (milestone) R.drawable.selector_boost_progress_milestone
            else R.drawable.selector_boost_progress_node
        )
    }
}
