package app.inject

import android.content.res.AssetManager
import android.util.Log

/**
 * The index picks which factory runs. Index 0 (ResourceInjector.addAssetPathMethod) is the only
 * one the program builds; the other factories stand in FlagSupplierRoles (out of the build).
 */
public class FlagSupplier(public val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val result = runCatching {
            // This is a non-public method looked up by reflection. On failure the message
            // is logged and null is returned instead of throwing.
            AssetManager::class.java.getDeclaredMethod("addAssetPath", String::class.java)
        }
        result.exceptionOrNull()?.let { ex ->
            Log.w("DfmResourceInjector", "AssetManager#addAssetPath not accessible: " + ex.message)
        }
        return result.getOrNull()
    }
}
