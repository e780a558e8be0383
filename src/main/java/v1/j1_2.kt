package v1

/**
 * Frame callbacks handed to withFrameNanos. Kind 12 is ToolsTabFetcher's frame loop, which only awaits
 * frames while its scope is active and does nothing with the frame time.
 */
class j1_2(val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        when (kind) {
            12 -> Unit
            else -> throw IllegalArgumentException("j1_2 kind $kind")
        }
    }
}
