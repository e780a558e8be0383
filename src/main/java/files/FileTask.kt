package files

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.obsator.R
import java.io.File

/**
 * Posted on the main thread once the debug log archive is written (ads.bridge.DispatchHolder kind
 * 14, from the debug screen's share-logs button): kind 13 offers [file] to other apps through the
 * app's FileProvider.
 */
class FileTask(val kind: Int, val file: File, val context: Context) : Runnable {
    override fun run() {
        val uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "application/zip"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(send, file.name)
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
