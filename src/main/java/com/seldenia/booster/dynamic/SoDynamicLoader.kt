package com.seldenia.booster.dynamic

import android.content.Context
import com.seldenia.booster.utils.BoosterGlobals
import config.BoosterEnv
import java.io.File

/**
 * Loads the native tunnel libraries (the .so files of the downloaded setup package) from the work
 * directory into this process, once.
 */
class SoDynamicLoader(private val context: Context) {

    interface LoadCallback {
        fun onLoadFailed(e: Exception)

        fun onLoaded() {
        }
    }

    @Volatile
    var hasLoaded = false
        private set

    @Synchronized
    fun load(callback: LoadCallback) {
        if (hasLoaded) {
            callback.onLoaded()
            return
        }
        val dir = BoosterEnv.workDir ?: File(context.filesDir, "huhuBooster")
        saveDir = dir
        val libraries = dir.listFiles { file -> file.isFile && file.name.endsWith(".so") }
            ?.sortedBy { it.name }
            .orEmpty()
        if (libraries.isEmpty()) {
            callback.onLoadFailed(IllegalStateException("No native library in ${dir.absolutePath}"))
            return
        }
        try {
            for (library in libraries) {
                System.load(library.absolutePath)
            }
        } catch (e: Exception) {
            callback.onLoadFailed(e)
            return
        } catch (e: LinkageError) {
            callback.onLoadFailed(IllegalStateException("Native library load failed: ${e.message}", e))
            return
        }
        hasLoaded = true
        callback.onLoaded()
    }

    companion object {
        /** Directory the native libraries were last loaded from. */
        @Volatile
        @JvmStatic
        var saveDir: File? = null

        @JvmStatic
        fun handleError(error: Throwable) {
            BoosterGlobals.logWarn("SoDynamicLoader", "native load error: $error")
        }

        @JvmStatic
        fun handleFailure(error: Throwable) {
            BoosterGlobals.logRequestError("SoDynamicLoader native load failure: $error")
        }
    }
}
