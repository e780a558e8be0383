@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy.layout

import com.obsator.page.booster.BoosterFragment
import app.soltezo.InstalledPackageHolder
import kotlin.KotlinNothingValueException
import kotlin.NoWhenBranchMatchedException
import app.booster.task2.BoosterViewModel
import app.banner5.BannerRequest
import app.channel.ConfirmReason
import app.dispatch3.PurchaseRunnable
import app.report.BannerSource
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.VerifyOutflowRetryListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obsator.page.motivate.MyBoostTimeActivity
import lifecycleblocks.ResumedBlock

/**
 * One suspend function type whose behaviour is picked by caseIndex. savedArg is the single
 * captured value, and each branch casts it to the type it expects. A value of the wrong type for
 * the chosen case throws ClassCastException. resumeLabel is read only by case 6 (in x0Roles).
 */
class x0 private constructor(
  private val caseIndex: Int,
  private var savedArg: Any?,
  private val resumeLabel: Int,
) : suspend (Any?) -> Any? {

  /**
   * The argument order is the reverse of the primary constructor: savedArg comes first, then
   * caseIndex. resumeLabel is always 0.
   */
  constructor(savedArg: Any?, caseIndex: Int) : this(caseIndex, savedArg, 0)

  /** The callers' form: the captured value, a completion (unused: each call gets its own), the case. */
  constructor(savedArg: Any?, completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) : this(caseIndex, savedArg, 0)

  override suspend fun invoke(scope: Any?): Any? {
    return when (this.caseIndex) {
        // The booster page's banner list: fetched for the page when its view is created and again
        // on a retry. The fragment's banner view model (pageHandlerLazy, the lazy behind
        // bannerViewModel) keeps the list in its state, which BannerLoadTask shows.
        16 -> {
          val homeStateFlow =
            (this.savedArg as BoosterFragment)
              .bannerViewModel

          homeStateFlow.refreshState(
            BannerRequest(BannerSource.booster.pageName),
          )

          Unit
        }
        // PurchaseRunnable: one more attempt to submit the purchase for verification; a failure
        // re-posts the runnable through VerifyOutflowRetryListener (at most 10 times).
        4 -> {
          ASDKManager.logger.info("VerifyOutflowRetryTask run")

          val task = this.savedArg as PurchaseRunnable

          ASDKManager.verifyPurchase(
            task.purchase,
            ConfirmReason.Retry,
            VerifyOutflowRetryListener(task),
          )

          Unit
        }
        // MyBoostTimeActivity.onCreate: the screen's resumed block runs each time it reaches
        // RESUMED; this suspends until the screen is destroyed.
        28 -> {
          val activity =
            this.savedArg as MyBoostTimeActivity

          activity.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            ResumedBlock(
              activity,
              null,
              8,
            ),
          )

          Unit
        }
        17 -> {
          InstalledPackageHolder
            .stateReader
            .collect(androidx.slidingpanelayout.widget.a_2(
              this.savedArg as BoosterViewModel,
              7,
            ))

          // collect on this flow is not expected to return. If it does,
          // KotlinNothingValueException is thrown.
          throw KotlinNothingValueException()
        }
        // MiniGameEventHandler: the captured callback runs after 5 s, unless the job is cancelled
        // first.
        8 -> {
          kotlinx.coroutines.delay(5000L)

          @Suppress("UNCHECKED_CAST")
          (this.savedArg as () -> Unit).invoke()

          Unit
        }
        // PageLambdas kind 1 (a text field's cursor): the effect keyed on the text and selection
        // shows the cursor again and restarts its blink (the Roles copy's coroutineScope around the
        // launcher's job swap, which the cursor state t2.i holds).
        9 -> {
          (this.savedArg as t2.i).snapToVisibleAndAnimate()

          Unit
        }
        else -> throw NoWhenBranchMatchedException()
      }
  }
}
