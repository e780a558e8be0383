/*
 * Kind 0 suspends until the show_tool_tab switch value comes back through its callback, checks
 * that value with ValueMatcher.matches against ValueMapper(4), logs both and emits the Boolean
 * result. Any other kind awaits frames in a loop until its scope stops being active.
 */
package app.maintab

import androidx.compose.runtime.withFrameNanos
import callback.ResumeCallback
import com.obsator.swtich.SwitchCallback
import com.obsator.swtich.SwitchConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import matcher.ValueMatcher

class ToolsTabFetcher(val kind: Int) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        if (kind == 0) {
            // Kind 0 expects a FlowCollector receiver, which is what the flow builder in
            // LoadToolsCoroutine supplies.
            val collector = receiver as FlowCollector<Boolean>

            val value = fetchToolTabSwitch()
            val bit = ValueMatcher.matches(value, ValueMapper(4))

            verificationLogger.log(4, "fetchHasTools, $value, bit: $bit")
            collector.emit(bit)
        } else {
            val scope = receiver as CoroutineScope

            // Keeps awaiting frames for as long as the scope is active
            while (scope.coroutineContext.isActive) {
                withFrameNanos(v1.j1_2(12))
            }
        }
    }

    /**
     * Stays suspended until ResumeCallback resumes the continuation handed to SwitchCallback, and
     * cancellation is honoured while it waits.
     */
    private suspend fun fetchToolTabSwitch(): String =
        suspendCancellableCoroutine { continuation ->
            SwitchConfig.registerKeys(
                arrayOf("show_tool_tab"),
                true,
                SwitchCallback(
                    1,
                    "show_tool_tab",
                    ResumeCallback(continuation)
                )
            )
        }
}
