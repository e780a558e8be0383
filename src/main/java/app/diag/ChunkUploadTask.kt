/*
 * Uploads one byte range of chunkFile as a single part of a multipart upload and reports the
 * result to the UploadManager. run first reads the bytes from startOffset up to endOffset and
 * closes the file. It then passes the UploadTask's ticket, temp path and upload id, with partName
 * and the bytes, to CosUploader.modCount, and stores the returned etag in the task's etag list.
 * Each return path ends in uploader.onChunkFinished, with the throwable on failure and null on
 * success.
 */
package app.diag

import app.bootstrap.CloseHelper
import com.tencent.tddiag.protocol.TmpCosSecretInfo
import com.tencent.tddiag.upload.UploadTask
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicBoolean

class ChunkUploadTask(
    val startOffset: Long,
    val endOffset: Long,
    val partName: String,
    val partNumber: Int,
    val uploader: UploadManager,
    val uploadTask: UploadTask,
    val parts: ArrayList<String>,
    val chunkFile: File,
    val abortFlag: AtomicBoolean
) : Runnable {

    override fun run() {
        val aborting: AtomicBoolean = abortFlag
        val uploadedPartTags: ArrayList<String>? = parts
        val uploaderManage: UploadManager = uploader
        val chunkStartOffset: Long = startOffset
        val dataTask: UploadTask = uploadTask
        val randomAccessFile: RandomAccessFile
        try {
            randomAccessFile = RandomAccessFile(chunkFile, "r")
        } catch (e: Throwable) {
            uploaderManage.onChunkFinished(uploadedPartTags, dataTask, aborting, e)
            return
        }
        val chunkBytes: ByteArray = try {
            randomAccessFile.seek(chunkStartOffset)
            // The buffer length is endOffset minus startOffset: for example, 1048576 and 2097152
            // give 1048576 bytes.
            val len: Int = (endOffset - chunkStartOffset).toInt()
            val buf = ByteArray(len)
            randomAccessFile.read(buf)
            buf
        } catch (e: Throwable) {
            // The file is closed before reporting, so a failed read does not leave it open.
            CloseHelper.closeQuietly(randomAccessFile, e)
            uploaderManage.onChunkFinished(uploadedPartTags, dataTask, aborting, e)
            return
        }
        try {
            randomAccessFile.close()
            CosUploader.timestampFormat
            val chunkTicket: TmpCosSecretInfo = dataTask.getTicket()!!
            val chunkPath: String = dataTask.getTmpPath()!!
            val chunkTaskId: String = dataTask.uploadId!!
            val uploadedEtag: String =
                CosUploader.modCount(chunkTicket, chunkPath, chunkTaskId, partName, chunkBytes)
            val etagList = dataTask.getEtagList()!!
            // partNumber is 1-based, so part 1 writes slot 0 of the etag list.
            val etagIndex: Int = partNumber - 1
            etagList[etagIndex] = uploadedEtag
            uploaderManage.onChunkFinished(uploadedPartTags, dataTask, aborting, null)
            return
        } catch (e: Throwable) {
            uploaderManage.onChunkFinished(uploadedPartTags, dataTask, aborting, e)
            return
        }
    }
}
