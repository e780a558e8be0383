/*
 * Runs one of three startup jobs for the main activity, chosen by switchIndex. Index 0 collects
 * the view model's tab flow and index 1 the purchase-recovery event flow, each through an
 * ObsaTorFlowCollector of the matching mode. Any other index shows a non-cancelable welcome dialog
 * with policy links, unless the stored agreement flag is already 1. In that case the call suspends
 * until the agree button is pressed or the coroutine is cancelled.
 */
package app.maintab

import android.app.AlertDialog
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.boost.dialog.ActivityLinkSpan
import app.boost.dialog.LegalLinkAction
import app.boost.dialog.WelcomeDialogLogHolder
import app.core.AppContext
import display.Dimensions
import app.vip.PurchaseRecoveryManager
import com.obsator.R
import com.obsator.page.maintab.ObsaTorMainActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class StartupWelcomeCoroutine(
    private val activity: ObsaTorMainActivity,
    private val switchIndex: Int,
) {
    /**
     * Each branch does its work on the calling coroutine. The two collect calls return only when
     * their flows complete, so the indexes must run in separate coroutines if they are to proceed
     * side by side.
     */
    public suspend fun execute() {
        when (switchIndex) {
            0 -> {
                ObsaTorMainActivity.INITIAL_TAB_INDEX
                activity.viewModel.tabsFlow.collect(
                    ObsaTorFlowCollector(activity, 0)
                )
            }

            1 -> {
                activity.logger.logRaw(Log.WARN, "已开始监听购买恢复事件")
                PurchaseRecoveryManager.eventFlow.collect(
                    ObsaTorFlowCollector(activity, 1)
                )
            }

            else -> {
                activity.logger.logRaw(Log.INFO, "onCreate, prepare start welcome dialog.")
                val viewModel = activity.viewModel
                // A missing prefs object and a missing key both give a value other than "1", so in
                // either case the dialog is shown.
                val agreed = AppContext.getPrefs()?.getString("agree_welcome_content_new", "")
                WelcomeDialogLogHolder.WELCOME_LOG.logRaw(Log.INFO, "isAgreeWelcomeContent, $agreed")
                if (agreed != "1") {
                    // The coroutine resumes only through the agree button. If the coroutine is
                    // cancelled instead, the dialog is dismissed.
                    suspendCancellableCoroutine { continuation ->
                        val onDismiss = { continuation.resume(Unit) }
                        val dialog = AlertDialog.Builder(activity, com.obsator.base_view.R.style.CustomDialogTheme).create()
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        continuation.invokeOnCancellation { dialog.dismiss() }
                        // This listener is not registered on the dialog. The button calls it
                        // directly, so dismissing the dialog and resuming the coroutine happen
                        // together.
                        val cancellableContinuation = android.content.DialogInterface.OnDismissListener { dialog.dismiss(); onDismiss() }

                        val contentView = LayoutInflater.from(activity).inflate(R.layout.pz_dialog_welcome, null)
                        val contextTv = contentView.findViewById<TextView>(R.id.context_tv)
                        // Caps the text area at half the physical screen height, e.g. 1000 px on a
                        // 2000 px tall display, so long text cannot grow the dialog beyond that.
                        contextTv.maxHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.5).toInt()
                        val btnFl = contentView.findViewById<ViewGroup>(R.id.btn_fl)

                        val agree = activity.getString(R.string.welcome)
                        val spannable = SpannableString(agree)
                        run {
                            val string = activity.getString(R.string.privacy_policy)
                            val linkAction = LegalLinkAction(activity, 0)
                            // A link is placed only at the first place its localized text occurs
                            // inside the welcome string. If the text is not found, the span is
                            // skipped and that part stays plain.
                            val start = spannable.indexOf(string)
                            if (start >= 0) {
                                spannable.setSpan(
                                    ActivityLinkSpan(activity, linkAction),
                                    start, start + string.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        run {
                            val string = activity.getString(R.string.license_and_service_agreement)
                            // This block differs from the one above only in the link text and the
                            // LegalLinkAction kind number.
                            val linkAction = LegalLinkAction(activity, 1)
                            val start = spannable.indexOf(string)
                            if (start >= 0) {
                                spannable.setSpan(
                                    ActivityLinkSpan(activity, linkAction), start,
                                    start + string.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }

                        contextTv.text = spannable
                        // Spans in a TextView respond to taps only when a link movement method is
                        // set.
                        contextTv.movementMethod = LinkMovementMethod.getInstance()
                        contextTv.highlightColor = Color.TRANSPARENT// 去掉默认高亮
                        // The flag is written with apply, which saves in the background. The
                        // listener then dismisses the dialog and resumes the coroutine.
                        btnFl.setOnClickListener {
                            // Stored so that later starts skip the dialog (read above).
                            AppContext.getPrefs()?.edit()?.putString("agree_welcome_content_new", "1")?.apply()
                            cancellableContinuation.onDismiss(dialog)
                        }
                        dialog.setView(contentView)
                        // The window attributes are changed after show(), once the dialog window
                        // has been set up.
                        dialog.show()

                        // Without a window the sizing is skipped, but the coroutine still waits
                        // for the agree button.
                        val window = dialog.window ?: return@suspendCancellableCoroutine
                        val attributes = window.attributes
                        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // The width leaves a margin of dpToPx(activity, 32) on each side. For
                        // example, on a 1080 px wide screen where dpToPx returns 96, the dialog is
                        // 1080 - 192 = 888 px wide.
                        attributes.width = activity.resources.displayMetrics.widthPixels - 2 * Dimensions.dpToPx(activity, 32)
                        window.setBackgroundDrawableResource(R.drawable.pz_dialog_bg)
                        window.attributes = attributes
                    }
                }
            }
        }
    }
}
