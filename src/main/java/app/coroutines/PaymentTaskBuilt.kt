package app.coroutines

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.o
import ads.bridge.DispatchHolder
import compress.ZipUtil
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipOutputStream

class PaymentTask(
    private var subject: Any?,
    private val input1: Any?,
    private val input2: Any?,
    private val input3: Any?,
    private val caseId: Int
) {

    suspend fun execute(scope: CoroutineScope) {
        // ZipUtil.compressAsync builds kind 3, the archive writer; kinds 0 to 2, built nowhere, stand
        // aside in PaymentTaskRoles.
        when (caseId) {
            else -> {
                val zipName = input2 as String
                val callback = input3 as DispatchHolder
                val srcPath = subject as String
                val srcDir = File(srcPath)
                val outDir = input1 as String?
                // The archive goes next to the source directory unless an output directory is given.
                val zipPath = if (!TextUtils.isEmpty(outDir)) {
                    outDir + File.separator + zipName
                } else {
                    File(srcPath).parent + File.separator + zipName
                }
                if (!srcDir.exists()) {
                    when (callback.kind) {
                        14 -> {
                            val handler = Handler(Looper.getMainLooper())
                            handler.post(o(callback.third as Context, 9))
                        }
                        else -> {
                            val handler = Handler(Looper.getMainLooper())
                            handler.post(o(callback.third as Context, 10))
                        }
                    }
                    return
                }
                var zipStream: ZipOutputStream? = null
                var fileStream: FileOutputStream? = null
                try {
                    if (File(zipPath).exists()) {
                        callback.saveFile()
                    } else if (srcDir.listFiles() != null) {
                        fileStream = FileOutputStream(zipPath)
                        zipStream = ZipOutputStream(BufferedOutputStream(fileStream))
                        ZipUtil.writeZipEntry(srcDir, "", zipStream)
                        zipStream.close()
                        callback.saveFile()
                    }
                } catch (e: IOException) {
                    ZipUtil.log.logErrorWithStack("createZipFile:$srcPath;;;$zipPath", e)
                } finally {
                    ZipUtil.closeQuietly(zipStream, fileStream)
                }
            }
        }
    }
}
