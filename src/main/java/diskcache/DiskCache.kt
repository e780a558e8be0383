package diskcache

import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FilterOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * The app's disk cache of single-value entries (the network-first response cache): a bounded LRU
 * store on Glide's journaled DiskLruCache, read through snapshots and written through editors.
 */
class DiskCache(private val store: DiskLruCache) {

    /** The stored value of key as an open stream, or null when there is none. */
    @Throws(IOException::class)
    fun snapshot(key: String): DiskSnapshot? {
        val value = store.get(key) ?: return null
        return DiskSnapshot(arrayOf(FileInputStream(value.getFile(0))))
    }

    /** An editor for key's value, or null while another edit of key is open. */
    @Throws(IOException::class)
    fun edit(key: String): DiskEditor? {
        val editor = store.edit(key) ?: return null
        return DiskEditor(this, editor, DiskEntry(key))
    }

    @Throws(IOException::class)
    fun remove(key: String): Boolean = store.remove(key)

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun open(directory: File, maxSize: Long): DiskCache = DiskCache(DiskLruCache.open(directory, 1, 1, maxSize))

        /** Publishes the editor's value (success) or drops it. */
        @JvmStatic
        @Throws(IOException::class)
        fun completeEdit(cache: DiskCache, editor: DiskEditor, success: Boolean) {
            if (success && !editor.hasErrors) editor.editor.commit() else editor.editor.abort()
        }
    }
}

/** The streams of one entry's values, closed together. */
class DiskSnapshot(@JvmField val streams: Array<InputStream>) : Closeable {
    override fun close() {
        for (stream in streams) {
            try {
                stream.close()
            } catch (ignored: IOException) {
            }
        }
    }
}

/** The entry an editor writes. */
class DiskEntry(@JvmField val key: String)

/** One open edit: writes go to the entry's value file; a failed write sets hasErrors. */
class DiskEditor(@JvmField val cache: DiskCache, internal val editor: DiskLruCache.Editor, @JvmField val entry: DiskEntry) {
    @JvmField
    var hasErrors = false

    @Throws(IOException::class)
    fun newOutputStream(): OutputStream = object : FilterOutputStream(FileOutputStream(editor.getFile(0))) {
        override fun write(b: Int) = guard { out.write(b) }
        override fun write(b: ByteArray, off: Int, len: Int) = guard { out.write(b, off, len) }
        override fun flush() = guard { out.flush() }
        override fun close() = guard { out.close() }
    }

    private inline fun guard(block: () -> Unit) {
        try {
            block()
        } catch (e: IOException) {
            hasErrors = true
        }
    }

    @Throws(IOException::class)
    fun abort() = editor.abort()
}
