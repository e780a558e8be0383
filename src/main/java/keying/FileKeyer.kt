package keying

import java.io.File
import support.DecodeOptions

/** A file's key is its path, with its last-modified time when [addLastModifiedToKey] (a changed file loads anew). */
class FileKeyer(private val addLastModifiedToKey: Boolean) : Keyer {
    override fun key(data: Any, options: DecodeOptions): String {
        val file = data as File
        return if (addLastModifiedToKey) "${file.path}:${file.lastModified()}" else file.path
    }
}
