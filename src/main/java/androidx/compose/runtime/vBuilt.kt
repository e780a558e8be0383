package androidx.compose.runtime

import androidx.compose.ui.geometry.Offset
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
            19 -> {
                // A text drag step (PaymentSyncCoroutine's onDrag): the drag amount to the drag observer.
                val scope = c as k2.s0
                scope.c((arg2 as Offset).packedValue)
                return Unit
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val save = c as Function2<Any?, Any?, Any?>
                val scope = arg1 as l3.a_2
                val list = save.invoke(scope, arg2) as List<*>
                val collection = list as Collection<*>
                val size = collection.size
                // Null items are skipped. Every other item must pass scope.c when a registry
                // exists, or the whole save fails, naming the bad index.
                while (index < size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.c
                        if (registry != null && !registry.b(item)) {
                            val message = "item at index $index can't be saved: $item"
                            throw IllegalArgumentException(message)
                        }
                    }
                    index++
                }
                // An empty list returns null. Otherwise the items are copied into a new ArrayList.
                return if (!collection.isEmpty()) ArrayList(collection) else result
            }
            26 -> {
                // The end of the mini-game plugin install (BridgeDispatchAction.performLaunch, told
                // success and message): recorded in WeAppModuleStats, then handed to the callback.
                @Suppress("UNCHECKED_CAST")
                val callback = c as (Any?, Any?) -> Any?
                val success = arg1 as Boolean
                val message = arg2 as String?
                app.minigame.WeAppModuleStats.lastErrorCode = if (!success) -1 else index
                app.minigame.WeAppModuleStats.lastErrorMessage = message
                app.minigame.WeAppModuleStats.INSTANCE.onAttemptFinished(
                    if (success) app.minigame.AttemptResult.SUCCESS else app.minigame.AttemptResult.FAILED
                )
                app.minigame.WeAppModuleStats.logger.log(4, "dfm_host_install success=$success " + app.minigame.WeAppModuleStats.summary())
                // Failure is reported on the calling thread, while success is posted to the
                // launcher's main handler.
                if (!success) {
                    callback.invoke(false, message)
                } else {
                    app.minigame.WxMiniGameLauncher.mainHandler.post { callback.invoke(true, message) }
                }
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
