/*
 * Drives a feedback form with a reason radio group, a description field, a contact field and a
 * send control that shows either a button or a progress bar. The listeners created in onCreate
 * receive this activity and call back into its public members. updateSubmitState works out whether
 * sending is allowed from isInputValid and the sending flag. onSendFailed undoes a send by
 * cancelling the pending timeout task, clearing sending and re-enabling the inputs. onResume and
 * onPause report page impressions and exits from trackingInfo, which onCreate fills before either
 * runs.
 */
package com.obsator.page.feedback

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import app.log.VerificationLogger

import com.dalbemex.sysavik.BaseActivity
import com.obsator.R

import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter as EventReporter

import accelerate.CutServerReporter

import app.background.BackgroundTask

import app.feedback.CharLimitWatcher
import app.feedback.FeedbackClickListener
import app.feedback.FeedbackTimeoutTask
import app.feedback.ReasonSelectionListener

import app.init.AppBootstrap

import startup.StartupTask

class FeedbackActivity : BaseActivity() {

    val logger = VerificationLogger("FeedbackActivityLog")

    // Views resolve lazily on first access, after setContentView() in onCreate().
    val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    val typeGroup by lazy { findViewById<RadioGroup>(R.id.rg_feedback_type) }
    val contentInput by lazy { findViewById<EditText>(R.id.et_feedback_content) }
    val headerView by lazy { findViewById<TextView>(R.id.tv_feedback_header) }
    val contactInput by lazy { findViewById<EditText>(R.id.et_feedback_contact) }
    val hintView by lazy { findViewById<TextView>(R.id.tv_feedback_hint) }
    val submitButton by lazy { findViewById<Button>(R.id.btn_send) }
    val progressBar by lazy { findViewById<ProgressBar>(R.id.pb_sending) }
    val submitContainer by lazy { findViewById<FrameLayout>(R.id.fl_send) }
    // Character counters under the two inputs, updated by CharLimitWatcher through .value.
    val descriptionCountView = lazy { findViewById<TextView>(R.id.details_char_count) }
    val contactCountView = lazy { findViewById<TextView>(R.id.contact_char_count) }

    /**
     * While true, updateSubmitState disables submitting and replaces the send button with the
     * progress bar.
     */
    @JvmField
    var sending = false
    /**
     * Timeout task for the current send, or null; clearPendingRunnable removes it from mainHandler
     * before dropping the reference.
     */
    var pendingRunnable: FeedbackTimeoutTask? = null
    @JvmField
    var destroyCount = 0L
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val trackingInfo = CutServerReporter().apply {
        tracker = BannerSource.none
        context = ""
    }
    @JvmField
    var draft = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.pz_activity_feedback)

        // Kick off init once if it hasn't been started yet.
        if (AppBootstrap.started.compareAndSet(false, true)) {
            BackgroundTask.handler().post(StartupTask(6))
        }

        trackingInfo.tracker = BannerSource.feedback
        trackingInfo.context = "feedback"

        // Setup toolbar with back button
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.feedback_title)

        // White status bar with dark icons
        val white = getColor(R.color.white)
        window.statusBarColor = white
        // Assigning replaces every other system UI flag, leaving only the light status bar flag,
        // which gives dark icons on the white bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Setup listeners
        typeGroup.setOnCheckedChangeListener(ReasonSelectionListener(this))
        contentInput.addTextChangedListener(CharLimitWatcher(this, 0))
        contactInput.addTextChangedListener(CharLimitWatcher(this, 1))

        submitButton.setOnClickListener(FeedbackClickListener(this, 0))
        submitContainer.setOnClickListener(FeedbackClickListener(this, 1))

    // With both inputs blank, isInputValid is false, so send starts disabled.
    updateSubmitState()
    }

    /** Resets the send state, re-enables the inputs and shows the failure reason. */
    fun onSendFailed(reason: String) {
        // Cancelling the timeout first means it cannot fire again for a send already treated as
        // failed.
        clearPendingRunnable()
        // sending must be cleared before updateSubmitState, or the progress bar would stay
        // visible.
        sending = false
        updateSubmitState()
        setInputsEnabled(true)
        Toast.makeText(this,
            getString(R.string.feedback_send_failed, reason), Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyCount++
        clearPendingRunnable()
        // Passing null removes every pending callback and message on this handler, not only
        // pendingRunnable.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The !! calls throw if tracker or context were ever null.
        EventReporter.report("dt_pgout/feedback/scene", com.bumptech.glide.f.A(trackingInfo.context!!,
            DialogTags.scene,
            EventAction.pageOut,
            trackingInfo.tracker!!,
            ""))
    }

    override fun onResume() {
        super.onResume()
        EventReporter.report("dt_imp/feedback/scene", com.bumptech.glide.f.A(trackingInfo.context!!,
            DialogTags.scene,
            EventAction.imp,
            trackingInfo.tracker!!,
            ""))
    }

    fun clearPendingRunnable() {
        pendingRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingRunnable = null
    }

    fun updateSubmitState() {
        // Example: content "  hi " trims to length 2 and an empty contact gives length 0, so the
        // result is false and both views are disabled.
        val shouldEnable = isInputValid() && !sending
        submitButton.isEnabled = shouldEnable
        submitContainer.isEnabled = shouldEnable

        if (sending) {
            submitButton.text = getString(R.string.sending)
            submitButton.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        } else {
            submitButton.text = getString(R.string.send)
            submitButton.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }

        // Container is clickable only while submitting is allowed
        submitContainer.isClickable = shouldEnable
    }

    fun isInputValid(): Boolean {
        // Trimming makes whitespace-only input count as empty. Both limits are inclusive, so 600
        // content characters pass and 601 fail.
        val contentLength = contentInput.text.toString().trim().length
        val contactLength = contactInput.text.toString().trim().length
        return contentLength > 0 && contentLength <= 600 &&
               contactLength > 0 && contactLength <= 200
    }

    fun setInputsEnabled(enabled: Boolean) {
        // Enables or disables each child button separately, not the RadioGroup itself.
        for (i in 0 until typeGroup.childCount) {
            typeGroup.getChildAt(i).isEnabled = enabled
        }
        contentInput.isEnabled = enabled
        contactInput.isEnabled = enabled
    }

    companion object {

        /**
         * Returns true if init is complete, false on timeout.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun waitForReady(activity: FeedbackActivity): Boolean {
            // Kick off init if not already started.
            if (AppBootstrap.started.compareAndSet(false, true)) {
                BackgroundTask.handler().post(StartupTask(6))
            }
            // Polls every 50 ms for up to 5000 ms, blocking the calling thread. Reading
            // initialized after the loop means init that finishes right at the deadline still
            // returns true.
            val maxTimeout = 5000L
            val deadline = System.currentTimeMillis() + maxTimeout
            while (!AppBootstrap.initialized && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            return AppBootstrap.initialized
        }
    }
}
