/*
 * Packs one string argument and an action code into a function object. Invoking it casts the
 * passed value to the class that code expects, then acts on it: it tags an Adjust event, forwards
 * the argument to an acceleration status listener, hands a duration response to the reward retry
 * executor, or describes a native library file. Codes 0 to 4 and 6 return Unit, code 9 returns a
 * text summary, and any other code throws IllegalArgumentException.
 */
package app.account

import app.boost2.BoostRewardRetryManager
import app.report4.TaskDispatcher
import com.adjust.sdk.AdjustEvent
import com.seldenia.booster.api.IAccStatusListener
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddGameAccelerateDurationRsp
import java.io.File

/**
 * type selects the action and value is cast to match it. A value of the wrong class throws
 * ClassCastException. The types that nothing builds are set aside in ActionCallbackRoles.
 */
class ActionCallback(val argument: String, val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val event = value as AdjustEvent
                // A blank or whitespace-only argument leaves the event's deduplication id
                // untouched, because setDeduplicationId is never called.
                val dedupId = if (argument.isBlank()) null else argument
                if (dedupId != null) {
                    event.setDeduplicationId("vip_checkout:$dedupId")
                }
                return Unit
            }
            1 -> {
                val listener = value as IAccStatusListener
                listener.onAccStarted(argument)
                return Unit
            }
            2 -> {
                val listener = value as IAccStatusListener
                listener.onAccStopped(argument)
                return Unit
            }
            3 -> {
                val listener = value as IAccStatusListener
                listener.onAccSuccess(argument)
                return Unit
            }
            4 -> {
                val listener = value as IAccStatusListener
                listener.onNetworkUnavailable(argument)
                return Unit
            }
            6 -> {
                val response = value as AddGameAccelerateDurationRsp
                // The task runs on the shared executor, so invoke returns before the response has
                // been processed.
                BoostRewardRetryManager.executor.execute(TaskDispatcher(12, argument, response))
                return Unit
            }
            9 -> {
                val name = value as String
                // Example: argument "/data/app/lib" and name "foo" check /data/app/lib/libfoo.so.
                // A missing file reports exists=false,bytes=0, because File.length returns 0 for
                // it.
                val file = File(argument, "lib" + name + ".so")
                return "$name:exists=${file.exists()},bytes=${file.length()}"
            }
            else -> throw IllegalArgumentException("ActionCallback type $type")
        }
    }
}
