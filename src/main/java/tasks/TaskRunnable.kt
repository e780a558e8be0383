package tasks

import androidx.emoji2.text.EmojiCompat

/**
 * Runnables the program posts, by kind. 10: once the first activity has resumed (LifecycleHook
 * kind 1 posts it 500 ms later), loads the emoji font if EmojiCompat has been configured.
 */
class TaskRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load()
            }
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
    }
}
