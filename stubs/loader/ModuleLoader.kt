// Stand-in for Google Play services dynamite's module version policy and the versions it asks
// (under the names the code gives them): a policy picks a module's local or remote version.
package loader

import android.content.Context
import dynamite.ModuleSelection

/** The versions of a module: the one bundled here and the one the services hold. */
interface ModuleVersions {
    fun localVersion(context: Context?, moduleId: String?): Int

    fun remoteVersion(context: Context?, moduleId: String?, forceStaging: Boolean): Int
}

/** Picks which version of a module loads. */
interface ModuleLoader {
    fun select(context: Context?, moduleId: String?, versions: ModuleVersions): ModuleSelection
}
