package app.work

import androidx.work.Logger as EventLogger

abstract class ForegroundTags {
    companion object {
        /**
         * Exposed to Java as a static field, with no getter.
         */
        @JvmField
        val FLAG_NONE: Int = 0

        init {
            // Builds the log tag for foreground work; the value is not kept
            val tag = EventLogger.tagWithPrefix("WorkForegroundRunnable")
        }
    }
}
