package diag.report;

import com.tencent.tddiag.upload.UploadTask;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Uploads bytes [start, end) of the zip as part number part of the task's multipart upload and
 * stores the part's ETag; the manager hears of every end, with the error or with null.
 */
public final class PartUploadTask implements Runnable {
    public final long start;
    public final long end;
    public final String partName;
    public final int part;
    public final UploadManager manager;
    public final UploadTask task;
    public final ArrayList futures;
    public final File file;
    public final AtomicBoolean finished;

    public PartUploadTask(long start, long end, String partName, int part, UploadManager manager, UploadTask task,
            ArrayList futures, File file, AtomicBoolean finished) {
        this.start = start;
        this.end = end;
        this.partName = partName;
        this.part = part;
        this.manager = manager;
        this.task = task;
        this.futures = futures;
        this.file = file;
        this.finished = finished;
    }

    @Override
    public final void run() {
        byte[] data;
        try (RandomAccessFile input = new RandomAccessFile(file, "r")) {
            input.seek(start);
            data = new byte[(int) (end - start)];
            input.readFully(data);
        } catch (Throwable t) {
            manager.onPartFinished(futures, task, finished, t);
            return;
        }
        try {
            String etag = CosMultipart.uploadPart(task.getTicket(), task.getTmpPath(), task.uploadId, partName, data);
            // part numbers start at 1
            task.getEtagList()[part - 1] = etag;
        } catch (Throwable t) {
            manager.onPartFinished(futures, task, finished, t);
            return;
        }
        manager.onPartFinished(futures, task, finished, null);
    }
}
