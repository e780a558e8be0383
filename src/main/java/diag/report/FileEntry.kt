/*
 * Wraps a file with a base path, reading its absolute path, length and modification time once at
 * construction. Entries sort newest first and are equal when their absolute paths match, which
 * suits sorted or hashed collections.
 */
package diag.report

import java.io.File

class FileEntry(
    @JvmField
    val file: File,
    @JvmField
    val basePath: String,
) : Comparable<FileEntry> {
    val absolutePath: String = file.absolutePath
    val length: Long = file.length()
    @JvmField
    val lastModified: Long = file.lastModified()

    /** The packer (UploadManager.packFiles) reads the size and path under these names. */
    @JvmField
    val size: Long = length
    @JvmField
    val path: String = absolutePath

    /**
     * Orders by descending lastModified: for 200 against 100, diff is 1 and -1 is returned, so the
     * newer entry comes first. Equal times fall back to ascending absolutePath, which keeps the
     * ordering consistent with equals.
     */
    override fun compareTo(other: FileEntry): Int {
        val left = lastModified
        val right = other.lastModified
        val diff = if (left < right) {
            -1
        } else if (left == right) {
            0
        } else {
            1
        }
        return if (diff == 0) {
            absolutePath.compareTo(other.absolutePath)
        } else {
            -diff
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileEntry

        if (absolutePath != other.absolutePath) return false

        return true
    }

    override fun hashCode(): Int {
        return absolutePath.hashCode()
    }

    override fun toString(): String {
        return "FileEntry(file=$file, basePath=$basePath)"
    }
}
