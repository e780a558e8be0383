// Stand-in for a media player's cache loader (media3 / ExoPlayer, not served): a source's cached
// file, and a loader connection (closed once the loader's scope ends).
package app.loader

import java.io.Closeable
import java.io.File

class PlayerState(@JvmField val source: Any?, @JvmField val file: File)

class LoaderConnection(private val onClose: () -> Unit = {}) : Closeable {
    @Volatile
    var closed: Boolean = false
        private set

    override fun close() {
        if (!closed) {
            closed = true
            onClose()
        }
    }
}
