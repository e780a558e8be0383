package app.boost.ui

import com.obsator.page.motivate.MyBoostTimeActivity

/**
 * The get_ads_task failure callback of the boost-time screen (MyBoostTimeActivity.loadAdsTask), the
 * one role of this merged lambda that the program builds; the others (the boost list's items and
 * input field, the mini-game auth clean-up) are set aside in LazyItemLambda.kt (LazyItemLambdaRoles).
 */
class LazyItemLambda(
    val captured: Any?,
    val itemIndex: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * This takes the same values as the primary constructor, with itemIndex first.
     */
    constructor(itemIndex: Int, captured: Any?, kind: Int) : this(captured, itemIndex, kind)

    override fun invoke(
        a: Any?,
        b: Any?,
    ): Any? = when (kind) {
        // getAdsTask failed
        else -> {
            val task = captured as MyBoostTimeActivity
            val failedCode = a as Int?
            val failedMessage = b as String?
            // Only the latest request clears the in-flight day, so the next resume can retry it.
            if (itemIndex == task.adsTaskRequestCount) {
                task.requestedDay = null
            }
            task.logger.logRaw(5, "getAdsTask failed, code=$failedCode, message=$failedMessage")
            Unit
        }
    }
}
