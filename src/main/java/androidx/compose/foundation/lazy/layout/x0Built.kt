@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy.layout

import com.obsator.page.booster.BoosterFragment
import app.soltezo.InstalledPackageHolder
import kotlin.KotlinNothingValueException
import kotlin.NoWhenBranchMatchedException
import app.booster.task2.BoosterViewModel
import pagehandlers.PageHandler
import pages.Page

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
        16 -> {
          val homeStateFlow =
            (this.savedArg as BoosterFragment)
              .pageHandlerLazy.value
              as PageHandler

          homeStateFlow.handle(
            Page.boostPage,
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
        else -> throw NoWhenBranchMatchedException()
      }
  }
}
