package androidx.compose.runtime

import app.analytics.ApiResponse
import app.auth2.LoginManager
import app.report.MiniGameTracker
import app.report.PublicParams

// b selects which function body runs.
class d1(
    val b: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type its body expects, so a wrong type throws ClassCastException
     * instead of returning null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            1 -> {
                p1 as ApiResponse
                LoginManager.log.log(3, "logout succ")
                Unit
            }
            24 -> (p1 as MiniGameTracker).finished.get()
            25 -> {
                val str = p1 as String
                PublicParams.logger.log(4, "get--oaid, " + str)
                PublicParams.setPublicParam("oaid", str)
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
