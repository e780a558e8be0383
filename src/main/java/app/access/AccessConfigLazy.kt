package app.access

import android.content.Context
import com.obsator.access.AccessHeadInfo

/**
 * Builds AccessConfigProvider's lazy members by kind: 0 the connectivity service, 1 the request
 * head info (empty headers), 2 the extra request headers (none yet).
 */
class AccessConfigLazy(private val owner: AccessConfigProvider, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.context.getSystemService(Context.CONNECTIVITY_SERVICE)
        1 -> AccessHeadInfo()
        else -> LinkedHashMap<String, String>()
    }
}
