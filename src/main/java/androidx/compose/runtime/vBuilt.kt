package androidx.compose.runtime

import app.auth2.LoggerHolder
import app.boost2.ReportAdapter

/**
 * Dispatches on b, so one class can stand for many two-argument lambdas. c is the captured value,
 * and each branch casts c, arg1 and arg2 to its own types; a wrong pairing fails with
 * ClassCastException.
 */
class v(
    @JvmField val c: Any?,
    @JvmField val b: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        var result: Any? = null
        var index = 0
        when (b) {
            4 -> {
                val callback = c as (Int, String) -> Any?
                val code = arg1 as Int
                val message = arg2 as String
                LoggerHolder.logger.log(5, "getAdsTask onFailure, code=$code, message=$message")
                callback.invoke(code, message)
                return Unit
            }
            7 -> {
                val callback = c as ReportAdapter
                val code = arg1 as Int
                val message = arg2 as String
                LoggerHolder.logger.log(5, "addGameAccelerateDuration onFailure, code=$code, message=$message")
                // Unlike the other failure branches, this callback takes a boxed code and a
                // trailing true flag.
                callback.invoke(Integer.valueOf(code), message, true)
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
