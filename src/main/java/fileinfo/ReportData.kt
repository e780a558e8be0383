package fileinfo

import org.json.JSONObject

/**
 * One report of the monitoring code: the app id it is sent for, its event name and its parameters
 * (the JSON the report builders fill), with the files that go along (FileInfo) and how it is sent
 * (ReportStrategy). dbId is the row it is cached under (0 until stored); count is how many reports
 * it stands for when dealt (one unless a caller sets more).
 */
class ReportData(
    @JvmField var appId: String,
    @JvmField var eventName: String,
    @JvmField var params: JSONObject
) {
    @JvmField
    var strategy = ReportStrategy()

    @JvmField
    var dbId = 0

    @JvmField
    var count = 1

    @JvmField
    var isRealTime = false

    @JvmField
    var isReady = false

    @JvmField
    val files = ArrayList<FileInfo>()

    /** Adds a file sent with the report; delWhenFail says whether it is deleted when sending fails. */
    fun addFile(filePath: String, delWhenFail: Boolean) {
        files.add(FileInfo(filePath, delWhenFail))
    }

    /** addFile under the name the exit-info reporter calls it by. */
    fun addAttachment(filePath: String, delWhenFail: Boolean) = addFile(filePath, delWhenFail)
}
