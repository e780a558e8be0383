/*
 * Makes a split feature module's resources resolvable at runtime. If its layout is not found under
 * the feature package, split APKs found on disk are added to the AssetManager through the
 * reflective addAssetPath method, and the resources are refreshed. It returns whether the layout
 * resolves afterwards, so true also covers the case where nothing needed adding.
 */
package app.inject

import android.content.Context
import android.content.res.Resources
import android.util.Log
import java.io.File
import java.lang.reflect.Method

public object ResourceInjector {

    /**
     * Resolved once, on first access, and cast to Method where it is used; a null value makes
     * every APK count as not added.
     */
    public val addAssetPathMethod: Any? by lazy(FlagSupplier(0))

    // Adds the installed split APKs of the sudgame feature module to the given resources
    // when its layout can't be resolved yet.
    @JvmStatic
    public fun injectFeatureResources(context: Context, resources: Resources): Boolean {
        val featurePackage = "${context.packageName}.plugin_sudgame_app"

        val featureLayoutId = resources.getIdentifier(
            "sud_activity_game",
            "layout",
            featurePackage,
        )
        if (featureLayoutId != 0) {
            return true
        }

        // A file such as splitcompat/<session>/verified-splits/base.plugin_sudgame_app.apk is
        // kept; a missing directory makes listFiles return null, which yields an empty list.
        val apkFiles = File(context.filesDir, "splitcompat")
            .listFiles()
            ?.flatMap { sessionDir ->
                sessionDir.resolve("verified-splits")
                    .listFiles()
                    .orEmpty()
                    .filter { it.isFile && it.name.endsWith(".apk") }
                    .filter { it.name.contains("plugin_sudgame_app") }
            }
            .orEmpty()
        if (apkFiles.isEmpty()) {
            return false
        }

        val assets = resources.assets
        val injectedCount = apkFiles.count { apkFile ->
            val method = addAssetPathMethod as Method?
            if (method == null) {
                false
            } else {
                // addAssetPath returns a cookie that is 0 on failure, so only a non-zero Int
                // counts as added, and a non-Int result is treated as 0.
                try {
                    ((method.invoke(assets, apkFile.absolutePath) as? Int) ?: 0) != 0
                } catch (e: Throwable) {
                    Log.w("DfmResourceInjector", "addAssetPath failed: ${apkFile.name}, ${e.message}")
                    false
                }
            }
        }

        if (injectedCount > 0) {
            // Refreshes the Resources only when at least one APK was added.
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        }

        val hasFeatureResources = resources.getIdentifier(
            "sud_activity_game",
            "layout",
            featurePackage,
        ) != 0

        Log.i(
            "DfmResourceInjector",
            "inject: assets=${System.identityHashCode(assets)}, apks=${apkFiles.size}, " +
                "added=$injectedCount, resolved=$hasFeatureResources",
        )
        return hasFeatureResources
    }
}
