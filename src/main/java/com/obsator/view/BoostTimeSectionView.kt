/*
 * Compound progress track for ad-watching boosts. It inflates nine nodes, eight connecting
 * segments, four milestone requirement labels and four reward chips, then styles them from a
 * watched-ads count. Setting adsWatched clamps the count and refreshes every child. The XML
 * attribute only seeds the count before the children exist. The first updateViews call waits until
 * init has bound all four lists, because it reads them.
 */
package com.obsator.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obsator.R

class BoostTimeSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val nodeViews: List<BoostProgressNodeView>
    private val segmentViews: List<BoostProgressSegmentView>
    val requirementLabels: List<TextView>
    val rewardChipLabels: List<TextView>

    /**
     * These are the ad counts at which each milestone is reached. Index i drives
     * requirementLabels[i], so the array must not be longer than that four-element list.
     */
    val milestoneAdsThresholds = intArrayOf(1, 3, 6, 9)

    private var watchedCount: Int = 0

    var adsWatched: Int
        get() = watchedCount
        set(value) {
            // Negative values clamp to zero, so setting -2 shows no progress at all.
            watchedCount = value.coerceAtLeast(0)
            updateViews()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BoostTimeSectionView).apply {
            // Stored without refreshing: the child views are not bound yet.
            watchedCount = getInt(R.styleable.BoostTimeSectionView_boostAdsWatched, 0).coerceAtLeast(0)
            recycle()
        }
        LayoutInflater.from(context).inflate(R.layout.boost_time_section_content, this, true)

        nodeViews = listOf(
            R.id.boost_node_0, R.id.boost_node_1, R.id.boost_node_2,
            R.id.boost_node_3, R.id.boost_node_4, R.id.boost_node_5, R.id.boost_node_6, R.id.boost_node_7,
            R.id.boost_node_8
        ).map { findViewById<BoostProgressNodeView>(it) }
        segmentViews = listOf(
            R.id.boost_segment_0, R.id.boost_segment_1,
            R.id.boost_segment_2, R.id.boost_segment_3, R.id.boost_segment_4, R.id.boost_segment_5,
            R.id.boost_segment_6, R.id.boost_segment_7
        ).map { findViewById<BoostProgressSegmentView>(it) }
        requirementLabels = listOf(
            R.id.boost_req_0, R.id.boost_req_1, R.id.boost_req_2,
            R.id.boost_req_3
        ).map { findViewById<TextView>(it) }
        rewardChipLabels = listOf(
            R.id.boost_reward_chip_0, R.id.boost_reward_chip_1,
            R.id.boost_reward_chip_2, R.id.boost_reward_chip_3
        ).map {
            // Each chip is a container, and its label is found inside it by a shared id, so every
            // chip layout must contain boost_top_reward_label.
            findViewById<View>(it).findViewById<TextView>(R.id.boost_top_reward_label)
        }

        milestoneAdsThresholds.forEachIndexed { index, threshold ->
            requirementLabels[index].text = context.getString(R.string.boost_milestone_ads_format, threshold)
        }

        // Initial render, which uses the count read from XML.
        updateViews()
    }

    private fun updateViews() {
        // Node i is complete once adsWatched reaches i + 1. With 3 watched, nodes 0 to 2 are
        // active and nodes 3 to 8 are not.
        nodeViews.forEachIndexed { index, nodeView ->
            nodeView.setCompleted(adsWatched >= index + 1)
        }
        // Segment i joins node i and node i + 1 and lights only when both are active. This needs
        // at least one fewer segment than there are nodes.
        segmentViews.forEachIndexed { index, segmentView ->
            segmentView.isActivated = nodeViews[index].isActivated && nodeViews[index + 1].isActivated
        }

        milestoneAdsThresholds.forEachIndexed { index, threshold ->
            val done = adsWatched >= threshold
            requirementLabels[index].setTextAppearance(
                if (done) R.style.BoostMilestoneReqLabelDone
                else R.style.BoostMilestoneReqLabelTodo
            )
        }
    }
}
