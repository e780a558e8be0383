/*
 * Grants at most one holder in this process an exclusive file lock on booster-tunnel.lock. The
 * held flag blocks re-entry within the process, and the OS lock blocks other processes.
 * LockHandle.close clears held under this same object monitor.
 */
package app.vpn2

import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import kotlin.jvm.internal.Ref

object ProcessLockManager {
    var held = false

    @Synchronized
    fun acquire(dir: File): LockHandle? {
        if (held) return null
        val file = RandomAccessFile(File(dir, "booster-tunnel.lock"), "rw")
        val lock: FileLock? =
            try {
                file.channel.tryLock()
            } catch (exception: Exception) {
                file.close()
                throw exception
            }
        // A null result from tryLock means another process holds the lock, so the file is closed
        // here.
        if (lock == null) {
            file.close()
            return null
        }
        held = true
        return LockHandle(Ref.BooleanRef(), file, lock)
    }
}
