package xo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tencent.tddiag.protocol.ClientInfo;
import com.tencent.tddiag.protocol.TmpCosSecretInfo;
import com.tencent.tddiag.upload.UploadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import diag.report.FuseLimiter;
import diag.report.LoadTasksResult;
import fn.JsonUtils;

/**
 * The diagnosis SDK's upload task store and its task helpers. A task waiting for upload or retry is
 * kept in the "tddiag_upload_task" preferences under its key (as JSON: what a retry needs to resume,
 * not its listener or storage ticket), so the upload manager's resume job (diag.report.
 * UploadResumeTask) picks it up after a restart. The part count is how many 5 MiB parts a zip needs.
 */
public final class RoundingUtil {
    /** Tasks that failed this often are not resumed (the upload manager gives up at 3 too). */
    private static final int MAX_RETRY = 3;

    private static final Gson GSON = new Gson();

    private RoundingUtil() {
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("tddiag_upload_task", Context.MODE_PRIVATE);
    }

    /** A task without a key gets one, so it can be queued and stored. */
    public static void prepare(UploadTask task) {
        if (task.taskKey == null || task.taskKey.isEmpty()) {
            task.taskKey = UUID.randomUUID().toString();
        }
    }

    /** Stores the task; commitNow writes before returning (the synchronous upload path). */
    public static void saveTask(UploadTask task, Context context, boolean commitNow) {
        SharedPreferences.Editor editor = store(context).edit().putString(task.taskKey, GSON.toJson(Saved.of(task)));
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void delete(UploadTask task, Context context) {
        store(context).edit().remove(task.taskKey).apply();
    }

    /**
     * The stored tasks that can be resumed, and the keys of those dropped (unreadable, or out of
     * retries), which are removed from the store.
     */
    public static LoadTasksResult loadTasks(Context context, FuseLimiter settings) {
        SharedPreferences prefs = store(context);
        ArrayList<UploadTask> tasks = new ArrayList<>();
        ArrayList<String> dropped = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            UploadTask task = null;
            try {
                Saved saved = GSON.fromJson(String.valueOf(entry.getValue()), Saved.class);
                task = saved != null ? saved.toTask() : null;
            } catch (RuntimeException e) {
                // unreadable: dropped below
            }
            if (task == null || task.taskKey == null || task.retryCount >= MAX_RETRY) {
                dropped.add(entry.getKey());
            } else {
                tasks.add(task);
            }
        }
        if (!dropped.isEmpty()) {
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : dropped) {
                editor.remove(key);
            }
            editor.apply();
        }
        return new LoadTasksResult(tasks, dropped);
    }

    /** True while the task holds no storage ticket, or one that has expired (seconds). */
    public static boolean needsSecret(UploadTask task, FuseLimiter settings) {
        TmpCosSecretInfo ticket = task.getTicket();
        return ticket == null || ticket.expiredTime <= JsonUtils.currentTimeSeconds();
    }

    /**
     * True when the task goes through the upload fuse: uploads the log server asked for (type 1, a
     * pull command) always go up; the others wait while the fuse has blown.
     */
    public static boolean needsRateCheck(UploadTask task, FuseLimiter settings) {
        return task.uploadType != 1;
    }

    /** Parts of 5 MiB: 4.6 gives 5. */
    public static int toPartCount(float parts) {
        return (int) Math.ceil(parts);
    }

    /** The stored form of a task. */
    private static final class Saved {
        String taskKey;
        int uploadType;
        int retryCount;
        String label;
        long startTimestamp;
        long endTimestamp;
        boolean includeCache;
        List<String> extraPathList;
        long sizeLimit;
        ClientInfo clientInfo;
        String zipName;
        String objectKey;
        String uploadId;
        String url;
        long zipSize;
        int partCount;
        String[] etagList;
        String tmpPath;
        String urlPrefix;
        boolean disableAsyncRetry;

        static Saved of(UploadTask task) {
            Saved saved = new Saved();
            saved.taskKey = task.taskKey;
            saved.uploadType = task.uploadType;
            saved.retryCount = task.retryCount;
            saved.label = task.label;
            saved.startTimestamp = task.startTimestamp;
            saved.endTimestamp = task.endTimestamp;
            saved.includeCache = task.includeCache;
            saved.extraPathList = task.extraPathList;
            saved.sizeLimit = task.sizeLimit;
            saved.clientInfo = task.clientInfo;
            saved.zipName = task.zipName;
            saved.objectKey = task.objectKey;
            saved.uploadId = task.uploadId;
            saved.url = task.url;
            saved.zipSize = task.getZipSize();
            saved.partCount = task.getPartCount();
            saved.etagList = task.getEtagList();
            saved.tmpPath = task.getTmpPath();
            saved.urlPrefix = task.getUrlPrefix();
            saved.disableAsyncRetry = task.getDisableAsyncRetry();
            return saved;
        }

        UploadTask toTask() {
            UploadTask task = new UploadTask();
            task.taskKey = taskKey;
            task.uploadType = uploadType;
            task.retryCount = retryCount;
            task.label = label;
            task.startTimestamp = startTimestamp;
            task.endTimestamp = endTimestamp;
            task.includeCache = includeCache;
            task.extraPathList = extraPathList;
            task.sizeLimit = sizeLimit;
            task.clientInfo = clientInfo;
            task.zipName = zipName;
            task.objectKey = objectKey;
            task.uploadId = uploadId;
            task.url = url;
            task.setZipSize(zipSize);
            task.setPartCount(partCount);
            task.setEtagList(etagList);
            task.setTmpPath(tmpPath);
            task.setUrlPrefix(urlPrefix);
            task.setDisableAsyncRetry(disableAsyncRetry);
            return task;
        }
    }
}
