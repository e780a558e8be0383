package app.launch

import androidx.compose.runtime.MutableState
import app.signal.FlagSignal
import kotlinx.coroutines.CoroutineScope

/** Runs [block] only while [flag] is set and clears the flag once the block has finished. */
class ResetFlagSuspend(
    val block: suspend (FlagSignal) -> Unit,
    val flag: MutableState<Boolean>,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (flag.value) {
            block(FlagSignal)
            // The flag is cleared only after block returns normally, so if block throws, the flag
            // stays set and the next run repeats it.
            flag.value = false
        }
    }
}
