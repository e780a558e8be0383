package callback

import com.obsator.swtich.SwitchListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes a coroutine waiting for one switch value with that value (ToolsTabFetcher). */
class ResumeCallback(private val continuation: Continuation<String>) : SwitchListener {
    override fun onRemoteConfig(value: String) {
        continuation.resume(value)
    }
}
