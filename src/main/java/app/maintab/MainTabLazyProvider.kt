/*
 * Supplies values to the main activity on demand through one function object whose caseId picks
 * the result. Most cases look up a single view by id. Case 11 maps the selected tab to a banner
 * source, 13 builds an ad slot, and 14 and the final branch report readiness flags. Case 0 marks
 * home as visible and starts at most one VIP prompt check per activity at a time, tracked in
 * VipDailyPromptCoordinator.weakEntries.
 */
package app.maintab

import app.booster.task2.AdSlot
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.play_billing.s1_2
import com.google.android.material.tabs.TabLayout
import com.seldenia.booster.utils.CompletionCallbacks
import com.obsator.R
import com.obsator.page.maintab.ObsaTorMainActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.report.BannerSource
import app.vip.LifecycleJobCanceller
import app.vip.VipDailyPromptCoordinator
import kotlinx.coroutines.Job
import app.vip.VipHomePromptCheck

class MainTabLazyProvider(
    private val activity: ObsaTorMainActivity,
    private val caseId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0 -> with(activity) {
            homeVisible.update { true }
            // The check receives a case-11 provider, so it reads the banner source of whichever
            // tab is selected at the moment it asks.
            val onVisible = MainTabLazyProvider(this, 11)
            val logger = VipDailyPromptCoordinator.logger
            // A finishing, destroyed or not-yet-resumed host skips the check and only logs the
            // reason with its state.
            if (!isFinishing && !isDestroyed && lifecycle.currentState >= Lifecycle.State.RESUMED) {
                val inFlightChecks = VipDailyPromptCoordinator.weakEntries
                // An entry that is still active blocks a second launch; a finished or cancelled
                // job is overwritten by the new one below.
                val running = inFlightChecks[this] as Job?
                if (running != null && running.isActive) {
                    logger.write(Log.INFO, "checkOnHomeVisible skip reason=check_in_flight")
                } else {
                    val repository = s1_2.c
                    if (repository == null) {
                        logger.write(Log.INFO, "checkOnHomeVisible skip reason=repository_missing")
                    } else {
                        logger.write(Log.INFO, "checkOnHomeVisible start")
                        // Started lazily so the job is stored in inFlightChecks and given its
                        // lifecycle observer and completion callback before its body can run; a
                        // call arriving meanwhile sees it as in flight.
                        val job = lifecycleScope.launch(
                            start = CoroutineStart.LAZY,
                            block = { VipHomePromptCheck(repository, this@with, onVisible).checkOnHomeVisible() },
                        )
                        val observer = LifecycleJobCanceller(job, 1)
                        inFlightChecks[this] = job
                        lifecycle.addObserver(observer)
                        job.invokeOnCompletion(CompletionCallbacks(21, this, job, observer))
                        job.start()
                    }
                }
            } else {
                logger.write(
                    Log.INFO,
                    "checkOnHomeVisible skip reason=host_not_ready finishing=$isFinishing" +
                        " destroyed=$isDestroyed state=${lifecycle.currentState}",
                )
            }
            Unit
        }

        1 -> with(activity) {
            findViewById<TabLayout>(R.id.topTabLayout)
        }

        2 -> with(activity) {
            findViewById<ViewPager2>(R.id.viewPager)
        }

        3 -> with(activity) {
            findViewById<Toolbar>(R.id.toolbar)
        }

        4 -> with(activity) { findViewById<View>(R.id.top_search) }
        5 -> with(activity) { findViewById<View>(R.id.blank_view) }

        6 -> with(activity) { findViewById<View>(R.id.boost_bg) }
        7 -> with(activity) { findViewById<View>(R.id.game_bg) }
        8 -> with(activity) { findViewById<View>(R.id.main_get_vip) }
        9 -> with(activity) { findViewById<View>(R.id.tab_label_img) }
        10 -> with(activity) { findViewById<View>(R.id.tab_fill) }

        11 -> with(activity) {
            val model = viewModel
            // The mapping goes by enum ordinal, so reordering FragmentType changes the result;
            // e.g. a tab with ordinal 2 gives BannerSource.setting, and an ordinal above 4 throws.
            when (model.tabAt(model.tabIndex).ordinal) {
                0 -> BannerSource.booster
                1 -> BannerSource.recommend
                2 -> BannerSource.setting
                3 -> BannerSource.tools_page
                4 -> BannerSource.mini_game
                else -> throw NoWhenBranchMatchedException()
            }
        }

        12 -> with(activity) {
            findViewById<View>(R.id.boost_brand_container)
        }

        13 -> with(activity) {
            // Each call builds a new AdSlot on the application context, not on the activity.
            AdSlot(applicationContext, 0)
        }

        14 -> with(activity) {
            tabsInitialized
        }

        else -> with(activity) {
            // Any caseId outside 0 to 14 lands here and reports whether the activity is at least
            // resumed.
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
    }
}
