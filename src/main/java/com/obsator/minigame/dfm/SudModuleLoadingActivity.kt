/*
 * Shows a full-screen loading page for the plugin_sudgame_app download, driven by public companion
 * fields that can be set before and while the Activity lives. onCreate reads downloadActive,
 * pendingFailure and pendingProgress to decide whether to finish at once or render the failure or
 * loading state. It then publishes itself in instance so callers can push updateProgress,
 * showFailure or showLoading. onResume re-checks downloadActive and the installer and queue state,
 * and dismiss clears downloadActive so a later launch finishes straight away.
 */
package com.obsator.minigame.dfm

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.p
import com.tencent.minigame_bridge.R
import kotlin.math.abs
import app.minigame.loading.DfmInstallQueue
import app.minigame.loading.DfmModuleInstaller
import app.minigame.loading.InsetsPaddingListener
import app.minigame.loading.LoadState
import app.minigame.loading.LoadingClickListener
import app.log.VerificationLogger

/**
 * Loading screen shown while the `plugin_sudgame_app` module is being downloaded.
 * Finishes itself when no download session for that module is active.
 */
class SudModuleLoadingActivity : Activity() {

    companion object {
        @JvmField val logger = VerificationLogger("SudModuleLoading")

        /** Open handle for the visible Activity. Null when no loading UI is up. */
        @JvmField @Volatile var instance: SudModuleLoadingActivity? = null

        /** When non-null, onCreate renders the failure state. */
        @JvmField @Volatile var pendingFailure: String? = null

        /** Whether a download session is active; the page finishes itself when false. */
        @Volatile var downloadActive: Boolean = false

        /** Progress (0..100) shown when onCreate renders the loading state. */
        @JvmField @Volatile var pendingProgress: Int = 0

        @Volatile var composition: p? = null
    }

    private lateinit var loadingIcon: View
    private lateinit var tvSlogan: TextView
    private lateinit var tvLoadingStep: TextView
    private lateinit var tvErrorMessage: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvProgress: TextView
    private lateinit var btnTryAgain: TextView
    private lateinit var btnBack: ImageView

    private var state: LoadState = LoadState.LOADING
    private var progressAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before setContentView, so a page launched after the session ended finishes
        // without inflating a layout or binding views; its lateinit fields stay unset and instance
        // is not updated.
        val stale = !downloadActive
        if (stale) {
            logger.logRaw(Log.INFO, "skip sud module loading page: no active download session")
            finish()
            return
        }

        setContentView(R.layout.activity_download_loading)

        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            )
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT

        loadingIcon = findViewById(R.id.iv_loading_icon)
        tvSlogan = findViewById(R.id.tv_slogan)
        tvLoadingStep = findViewById(R.id.tv_loading_step)
        tvErrorMessage = findViewById(R.id.tv_error_message)
        progressBar = findViewById(R.id.progress_bar)
        tvProgress = findViewById(R.id.tv_progress)
        btnTryAgain = findViewById(R.id.btn_try_again)
        btnBack = findViewById(R.id.btn_back)

        // Both buttons use one listener class, told apart by the second argument: 0 for the back
        // button, 1 for try again.
        btnBack.setOnClickListener(LoadingClickListener(this, 0))
        btnTryAgain.setOnClickListener(LoadingClickListener(this, 1))

        // Hand the back button's original top margin to the insets listener.
        val params = btnBack.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            val topMargin = params.topMargin
            btnBack.setOnApplyWindowInsetsListener(InsetsPaddingListener(topMargin, 0))
            // Asks for insets to be dispatched now, so the listener runs without waiting for the
            // next insets change.
            btnBack.requestApplyInsets()
        }

        // Set only after every view is bound, so any caller reaching the Activity through instance
        // finds its lateinit fields initialised.
        instance = this

        // Render the state recorded before this Activity was created.
        if (pendingFailure != null) {
            showFailure()
        } else {
            showLoading()
            updateProgress(pendingProgress)
        }
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun onDestroy() {
        progressAnimator?.cancel()
        progressAnimator = null
        // Cleared only when it still points at this Activity, so a newer page that has already
        // replaced it keeps its handle.
        if (instance == this) instance = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The isFinishing and isDestroyed checks keep this from dismissing a page that is already
        // on its way out.
        if (!downloadActive && !isFinishing && !isDestroyed) {
            logger.logRaw(Log.INFO, "finish stale sud module loading page on resume")
            dismiss()
            return
        }
        // A failed page stays up for a retry even when nothing is queued; the queue check below
        // applies only while loading.
        if (state == LoadState.FAILED || isFinishing || isDestroyed) {
            return
        }
        // Finish as a stale page when plugin_sudgame_app is neither pending, current nor queued.
        if (DfmModuleInstaller.currentModule != "plugin_sudgame_app") {
            // Read under DfmInstallQueue.LOCK so the current module and the queue contents are
            // seen together; a queue entry matches when its second component is the module name.
            val queuedInstall = synchronized(DfmInstallQueue.LOCK) {
                DfmInstallQueue.currentModule == "plugin_sudgame_app" ||
                    DfmInstallQueue.QUEUE.any { it.second == "plugin_sudgame_app" }
            }
            if (!queuedInstall) {
                logger.logRaw(Log.INFO, "finish sud module loading page: no active download session")
                dismiss()
            }
        }
    }

    // ── Progress / state rendering ────────────────────────────────────────

    fun updateProgress(percent: Int) {
        if (state != LoadState.LOADING) return
        // Out-of-range values are clamped, e.g. 120 shows 100% and -5 shows 0%. The text is set
        // before the finishing check, while the animation is not.
        val clamped = percent.coerceIn(0, 100)
        tvProgress.text = "$clamped%"
        if (isFinishing || isDestroyed) return

        // Cancelling first leaves the bar where the previous animation stopped, so reading
        // progress next gives the new animation a continuous start.
        progressAnimator?.cancel()
        progressAnimator = null
        val current = progressBar.progress
        // Skip redundant update when progress hasn't changed
        if (current == clamped) return

        val diff = abs(clamped - current)
        // 8 ms per percentage point, capped at 800 ms: going from 30 to 55 gives a diff of 25 and
        // so 200 ms.
        var duration = (diff.coerceAtLeast(1)) * 8L  // ~8ms per 1%, at least 8ms
        if (duration > 800L) duration = 800L

        val animator = ObjectAnimator.ofInt(progressBar, "progress", current, clamped)
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.start()
        progressAnimator = animator
    }

    /**
     * Flip the visible UI to the FAILED state.
     */
    fun showFailure() {
        if (isFinishing || isDestroyed) return

        // Setting FAILED makes later updateProgress calls return early, so a late progress report
        // cannot animate the hidden bar.
        state = LoadState.FAILED
        progressAnimator?.cancel()
        progressAnimator = null

        loadingIcon.visibility = View.GONE
        tvSlogan.visibility = View.GONE
        tvLoadingStep.visibility = View.VISIBLE
        tvErrorMessage.visibility = View.VISIBLE
        // Shows whatever message pendingFailure holds at call time; if it is null the text is left
        // empty.
        tvErrorMessage.text = pendingFailure
        progressBar.visibility = View.GONE
        tvProgress.visibility = View.GONE
        btnTryAgain.visibility = View.VISIBLE
    }

    /**
     * Resets state to LOADING so updateProgress takes effect again; the bar's progress and
     * pendingFailure are left as they are.
     */
    fun showLoading() {
        state = LoadState.LOADING
        loadingIcon.visibility = View.VISIBLE
        tvSlogan.visibility = View.VISIBLE
        tvLoadingStep.visibility = View.VISIBLE
        tvErrorMessage.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        tvProgress.visibility = View.VISIBLE
        btnTryAgain.visibility = View.GONE
    }

    /**
     * The early return keeps a second call from repeating finish. Clearing downloadActive makes
     * any later onCreate or onResume of this page finish at once, and the zero transition removes
     * the exit animation.
     */
    fun dismiss() {
        if (isFinishing) return
        downloadActive = false
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }
}
