/*
 * Snapshot of a file's path, size and modification time, taken at construction, ordered newest
 * first and identified by absolute path.
 */
package app.diag

import java.io.File

internal class FileEntry(val file: File, val basePath: String) : Comparable<FileEntry> {
    val absolutePath: String = file.absolutePath
    val length: Long = file.length()
    val lastModified: Long = file.lastModified()

    /**
     * Descending by time: lastModified 200 sorts before 100. Equal times fall back to ascending
     * path, so distinct files never compare as 0.
     */
    override fun compareTo(other: FileEntry): Int {
        val result = lastModified.compareTo(other.lastModified)
        return if (result == 0) {
            absolutePath.compareTo(other.absolutePath)
        } else {
            -result
        }
    }

    /**
     * Equality and hashCode use only the absolute path.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FileEntry
        return absolutePath == other.absolutePath
    }

    override fun hashCode(): Int {
        return absolutePath.hashCode()
    }

    override fun toString(): String {
        return "FileEntry(file=$file, basePath=$basePath)"
    }
}
