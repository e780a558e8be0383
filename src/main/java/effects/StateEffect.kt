package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.b1
import kotlinx.coroutines.Job

/**
 * A DisposableEffect body over a state; kind picks what leaving the composition does. Kind 3 (hf0.m's
 * pointer input): the gesture job kept in the state is cancelled and the state cleared.
 */
class StateEffect(private val state: b1, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(effectScope: Any?): Any? = when (kind) {
        3 -> DisposableEffectResult {
            (state.value as Job?)?.cancel()
            state.value = null
        }
        else -> throw IllegalStateException("StateEffect kind $kind")
    }
}
