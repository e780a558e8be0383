/*
 * Keeps a feedback text field within its limit and its counter in sync. After each edit,
 * afterTextChanged writes "length/limit" into the counter and colors it red only while the text is
 * over the limit. It then cuts the text back to the limit and asks the activity to recheck the
 * submit button. Kind 0 uses the description counter with a limit of 600; every other kind uses
 * the contact counter with 200.
 */
package app.feedback

import android.text.Editable
import android.text.TextWatcher
import com.obsator.R
import com.obsator.page.feedback.FeedbackActivity

// 更新字数计数并截断超出上限的输入 (kind 0 上限 600, 其他 200)
class CharLimitWatcher(
    private val activity: FeedbackActivity,
    private val kind: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val counter = activity.descriptionCountView
                val length = editable?.length ?: 0
                counter.value.text = "$length/600"
                counter.value.setTextColor(if (length > 600) activity.getColor(R.color.red) else activity.getColor(R.color.gray))
                // Example: 650 characters lose indices 600 to 649. The delete fires this watcher
                // again, which then shows 600/600 in gray.
                if (length > 600 && editable != null) {
                    editable.delete(600, length)
                }
                activity.updateSubmitState()
            }
            else -> {
                val counter = activity.contactCountView
                val length = editable?.length ?: 0
                counter.value.text = "$length/200"
                counter.value.setTextColor(if (length > 200) activity.getColor(R.color.red) else activity.getColor(R.color.gray))
                if (length > 200 && editable != null) {
                    editable.delete(200, length)
                }
                activity.updateSubmitState()
            }
        }
    }
}
