/*
 * Clickable text span that runs the given callback when tapped and draws its text in the main
 * color.
 */
package app.boost.dialog

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.obsator.R

class ActivityLinkSpan(
    private val activity: Activity,
    private val onClickAction: () -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Runs first so the two settings below replace its defaults.
        super.updateDrawState(ds)
        ds.color = activity.getColor(R.color.main_color) // 修改文本颜色
        ds.isUnderlineText = false // 去掉下划线
    }
}
