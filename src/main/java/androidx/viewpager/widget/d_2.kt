package androidx.viewpager.widget

import java.io.File

/**
 * Comparators told apart by kind. Kind 7: files of a cache directory, oldest first (last
 * modified time ascending), the order CommonUtils.trimDirectorySize deletes them in while the
 * directory is over its size limit.
 */
class d_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        when (kind) {
            7 -> (a as File).lastModified().compareTo((b as File).lastModified())
            else -> throw IllegalArgumentException("d_2 kind $kind")
        }
}
