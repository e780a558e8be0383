package app.vpn2

import java.io.Closeable
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import kotlin.jvm.internal.Ref

class LockHandle(
    val state: Ref.BooleanRef,
    val file: RandomAccessFile,
    val lock: FileLock
) : Closeable {
    /**
     * Closing twice is harmless: the second call returns early once state.element is set.
     */
    override fun close() {
        synchronized(ProcessLockManager) {
            if (state.element) return
            state.element = true
            try {
                file.use { lock.release() }
            } finally {
                ProcessLockManager.held = false
            }
        }
    }
}
