package androidx.compose.foundation.lazy.layout

import com.obsator.booster.AccRequestActivity

/**
 * Several single-argument callbacks merged into one class; [caseId] selects which one runs.
 */
class z(@JvmField val target: Any?, @JvmField val caseId: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (caseId) {
            17 -> {
                (this.target as c_2).invoke(value)
                AccRequestActivity.resultCallback = null
                return Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
