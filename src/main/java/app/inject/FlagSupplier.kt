// Roles of FlagSupplier that nothing builds or calls, set aside unchanged (out of the build).
package app.inject

import android.content.res.AssetManager
import androidx.compose.runtime.w
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dynamic.SetupLoader
import com.obsator.clientchannel.cache.DiskCache
import com.tencent.minigame.wrapper.extendcommon.MiniGameToast
import com.tencent.minigame.wrapper.extendcommon.report.AbstractOfflineReportStruct
import com.tencent.minigame.wrapper.extendcommon.switcher.MiniGameSwitchEnv
import com.unity3d.ads.adplayer.WebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver
import com.unity3d.ads.core.data.repository.AccelerometerRepository
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.WebViewScreenCapture
import com.renrinex.android.asdk.core.ASDKManager
import app.access.AccessConfigProvider
import v1.LogHelper
import vr.DiskLruCache
import vr.Util
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

/**
 * Each instance is a no-argument supplier whose result is fixed by index: indexes 0 to 28 pick a
 * branch, and any other value, negative ones included, falls to the last branch.
 */
public class FlagSupplierRoles(public val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // getDeclaredMethod throws NoSuchMethodException when the method is absent, so
                // runCatching turns that into a failed result instead of letting it escape invoke.
                val result = runCatching {
                    AssetManager::class.java.getDeclaredMethod("addAssetPath", String::class.java)
                }
                result.exceptionOrNull()?.let { ex ->
                    LogHelper.log("AssetManager#addAssetPath not accessible: ", ex.message, "DfmResourceInjector")
                }
                // Returns the reflective Method for AssetManager.addAssetPath(String), or null
                // after logging, so callers must check for null before invoking it.
                return result.getOrNull()
            }
            1 -> return w.b("Unexpected call to default provider")
            2 -> return ASDKManager.createDefaultInstance()
            3 -> return ASDKManager.createDefaultConfig()
            4 -> return ASDKManager.createDefaultHandler()
            5 -> return ASDKManager.createDefaultExecutor()
            6 -> return SetupLoader.createDefaultLoader()
            7 -> return SetupLoader.createDefaultOptions()
            // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to this app.
            8 -> return HuHuSolteZo.context.getSharedPreferences("HuHuGameAcc", 0)
            9 -> return DiskCache.instance
            10 -> {
                // Throws ClassCastException if DiskCache.config is not an AccessConfigProvider;
                // the cache directory comes from its cacheDir value.
                val directory = (DiskCache.config as AccessConfigProvider).cacheDir.value
                // Prefer a leftover backup journal unless a regular journal exists.
                val backupFile = File(directory, "journal.bkp")
                // When both files exist the backup is discarded, and when only the backup exists
                // it becomes the journal, so the open below sees at most one journal.
                if (backupFile.exists()) {
                    val journal = File(directory, "journal")
                    if (journal.exists()) {
                        backupFile.delete()
                    } else {
                        DiskLruCache.renameTo(backupFile, journal, false)
                    }
                }
                var cache = DiskLruCache(directory)
                val journalFile = cache.journalFile
                var opened = false
                // With no journal file this block is skipped and opened stays false, so a new
                // cache is built below.
                if (journalFile.exists()) {
                    try {
                        cache.readJournal()
                        cache.processJournal()
                        // The writer is opened in append mode only after the journal has been read
                        // and processed, so new US-ASCII records follow the existing ones.
                        cache.journalWriter = BufferedWriter(
                            OutputStreamWriter(FileOutputStream(journalFile, true), Util.US_ASCII),
                        )
                        opened = true
                    } catch (e: IOException) {
                        println("DiskLruCache $directory is corrupt: ${e.message}, removing")
                        cache.close()
                        Util.deleteContents(cache.directory)
                    }
                }
                if (!opened) {
                    // mkdirs creates the directory when it is missing, and rebuildJournal then
                    // writes a fresh journal for an empty cache.
                    directory.mkdirs()
                    cache = DiskLruCache(directory)
                    cache.rebuildJournal()
                }
                // Either path hands the opened DiskLruCache to a new DiskCache wrapper.
                return DiskCache(cache)
            }
            11 -> return MiniGameToast.b()
            12 -> return AbstractOfflineReportStruct.a()
            13 -> return MiniGameSwitchEnv.a()
            14 -> return MiniGameSwitchEnv.b()
            15 -> return MiniGameSwitchEnv.c()
            16 -> return MiniGameSwitchEnv.d()
            17 -> return WebViewAdPlayer.g()
            18 -> return AppForegroundDurationObserver.a()
            19 -> return AppForegroundDurationObserver.b()
            20 -> return AccelerometerRepository.a()
            21 -> return HandleInvocationsFromAdViewer.H()
            22 -> return HandleInvocationsFromAdViewer.m()
            23 -> return HandleInvocationsFromAdViewer.j()
            24 -> return HandleInvocationsFromAdViewer.p()
            25 -> return HandleInvocationsFromAdViewer.g()
            26 -> return HandleInvocationsFromAdViewer.N()
            27 -> return HandleInvocationsFromAdViewer.y()
            28 -> return HandleInvocationsFromAdViewer.r()
            else -> return WebViewScreenCapture.a()
        }
    }
}
