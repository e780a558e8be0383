/*
 * Turns the checked radio button of the feedback-type group into the reason text stored in the
 * activity's draft, then has the activity recheck the submit button.
 */
package app.feedback

import android.widget.RadioGroup
import com.obsator.R
import com.obsator.page.feedback.FeedbackActivity

// 选中反馈类型后记录原因, 并刷新提交按钮状态
class ReasonSelectionListener(
    private val activity: FeedbackActivity,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // An id outside the four known buttons yields an empty reason.
        val reason = when (checkedId) {
            R.id.radio_game_boosting -> activity.getString(R.string.game_boosting_issue)
            R.id.radio_cant_find_game -> activity.getString(R.string.cant_find_game)
            R.id.radio_others -> activity.getString(R.string.others)
            R.id.radio_suggestions -> activity.getString(R.string.suggestions)
            else -> ""
        }
        activity.draft = reason
        activity.updateSubmitState()
    }
}
