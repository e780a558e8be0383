/*
 * Holds one shared logger, created with the name "BuglyManager", for static access from any class.
 */
package app.dispatch3

import com.renrinex.android.asdk.core.log.LoggerFactory

object LogHolder {

    @JvmField
    val logger = LoggerFactory.getLogger("BuglyManager")
}
