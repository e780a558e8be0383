package compress

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Names the archive that the debug screen zips the log folder into: one name per call, by time. */
object LogArchiveNames {
    fun newName(): String =
        "log_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".zip"
}
