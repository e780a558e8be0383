package androidx.viewpager.widget

import com.renrinex.android.asdk.core.net.entity.LoginMethod
import java.io.File

/**
 * Comparators told apart by kind. Kind 7: files of a cache directory, oldest first (last
 * modified time ascending), the order CommonUtils.trimDirectorySize deletes them in while the
 * directory is over its size limit. Kind 11: feedback log files, newest first (last modified time
 * descending), the order app.info.FeedbackFiles.limitTotalSize keeps them in under the upload
 * limit, so the latest logs are the ones sent. Kind 12: the server's login methods, guest first and
 * then by type code, the order of LoginMethod.getLocalLoginMethodList (guest, Google, Facebook, LINE).
 */
class d_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        when (kind) {
            7 -> (a as File).lastModified().compareTo((b as File).lastModified())
            11 -> (b as File).lastModified().compareTo((a as File).lastModified())
            12 -> loginOrder(a as LoginMethod).compareTo(loginOrder(b as LoginMethod))
            else -> throw IllegalArgumentException("d_2 kind $kind")
        }

    private fun loginOrder(method: LoginMethod): Int =
        if (method.type == LoginMethod.TYPE_VISITOR) Int.MIN_VALUE else method.type
}
