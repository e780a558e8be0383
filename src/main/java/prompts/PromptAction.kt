package prompts

import admission.Denied
import admission.Prompt

/**
 * The answer to a [prompt] shown before a switch (kind 25): [release] first; the answer goes to
 * [onResult] while the switch is still visible, else Denied.
 */
class PromptAction(
    @JvmField val prompt: Prompt,
    private val onResult: switcher.AdmissionCallback,
    private val release: () -> Any?,
    private val stillVisible: () -> Any?,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(answer: Any) {
        release.invoke()
        onResult.invoke(if (stillVisible.invoke() == true) answer else Denied)
    }
}
