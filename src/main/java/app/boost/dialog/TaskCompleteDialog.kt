package app.boost.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.boosttime.BoostTimeClickListener as BoostTimeCallback
import com.obsator.R

/**
 * Dialog shown after a task completes: the earned reward, the next task's
 * watch text and reward, or an all-done text, and an action button.
 */
class TaskCompleteDialog(
    context: Context,
    val model: TaskCompleteModel,
    val callback: BoostTimeCallback,
) : Dialog(context, R.style.CustomDialogTheme) {

    companion object {
        @JvmField
        val TIERS = intArrayOf(1, 3, 6, 9)

        /** The watch-count tiers under the name the show listener reads. */
        @JvmField
        val VALUES = TIERS
    }

    /**
     * Page key of this dialog's reports (WatchAdFinishShowListener).
     */
    @JvmField
    val actionKey = "get_the_reward"

    /** The continue button's gate (WatchAdFinishClickListener): blocked once every task is done. */
    @JvmField
    val gate = model

    /** What continue starts: the next rewarded ad of the boost-time page. */
    @JvmField
    val onContinue: () -> Unit = { callback.activity.onWatchAdsClicked() }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_boost_task_complete)

        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        setCancelable(true)
        // Back press dismisses the dialog, but a tap outside does not.
        setCanceledOnTouchOutside(false)

        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }

        // Earned time or no-reward text
        findViewById<TextView>(R.id.tv_task_earned)?.text =
            if (!model.earnedTimeRaw.isNullOrEmpty())
                context.getString(R.string.boost_task_earned_format, model.earnedTimeRaw)
            else
                context.getString(R.string.boost_task_completed_no_reward)

        val layoutNext = findViewById<View>(R.id.ll_task_next)
        val tvAllDone = findViewById<TextView>(R.id.tv_task_all_done)
        val timelineDivider = findViewById<View>(R.id.v_task_timeline)
        val ivLock = findViewById<ImageView>(R.id.iv_next_lock)
        val btnAction = findViewById<TextView>(R.id.btn_task_action)

        // All-done hides the next row, timeline and lock. Otherwise only the all-done text is
        // hidden, and the timeline and lock keep their layout visibility.
        if (model.allTasksDone) {
            // Hide the next-task section, show the all-done text
            layoutNext?.visibility = View.GONE
            timelineDivider?.visibility = View.GONE
            ivLock?.visibility = View.GONE
            tvAllDone?.visibility = View.VISIBLE
            btnAction?.text = context.getString(R.string.boost_task_ok)
        } else {
            tvAllDone?.visibility = View.GONE

            // Next watch text
            findViewById<TextView>(R.id.tv_task_next_watch)?.text = model.nextWatchText ?: ""

            // Next reward text — prefix + "{time} {unit}", with {time} bold in the main color.
            findViewById<TextView>(R.id.tv_task_next_reward)?.text =
                model.nextRewardTimeRaw?.takeIf { it.isNotEmpty() }?.let { raw ->
                    val prefix = this.context.getString(R.string.boost_task_next_reward_prefix).trimEnd()
                    val trimmed = raw.trim()
                    // Leading digits become the time and the rest becomes the unit: " 30 min "
                    // gives time 30 and unit min. With no leading digits, the whole trimmed text
                    // is styled as the time.
                    val match = """^(\d+)\s*(.*)$""".toRegex().find(trimmed)
                    val time = match?.groupValues?.get(1) ?: trimmed
                    val unit = match?.groupValues?.get(2)?.trim()?.takeIf { it.isNotEmpty() }?.let { " $it" } ?: ""
                    val fullText = "$prefix $time$unit"
                    // The +1 skips the single space after the trimmed prefix. For a 5-character
                    // prefix and time 30, the span covers 6 to 8.
                    val timeStart = prefix.length + 1
                    val timeEnd = timeStart + time.length
                    val valueColor = this.context.getColor(R.color.main_color)
                    SpannableStringBuilder(fullText).apply {
                        setSpan(ForegroundColorSpan(valueColor), timeStart, timeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), timeStart, timeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } ?: ""

            btnAction?.text = context.getString(R.string.boost_task_continue)
        }

        // Continue reports the click and starts the next rewarded ad of the boost-time page; with
        // every task done the button just closes the dialog.
        btnAction?.setOnClickListener(WatchAdFinishClickListener(this, 1))
    }
}
