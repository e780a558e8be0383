package app.vpn2

import java.io.Closeable
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import kotlin.jvm.internal.y

class LockHandle(
    val state: y,
    val file: RandomAccessFile,
    val lock: FileLock
) : Closeable {
    /**
     * Closing twice is harmless: the second call returns early once state.b is set.
     */
    override fun close() {
        synchronized(ProcessLockManager) {
            if (state.b) return
            state.b = true
            try {
                file.use { lock.release() }
            } finally {
                ProcessLockManager.held = false
            }
        }
    }
}
