package com.bumptech.glide;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import com.google.android.gms.internal.measurement.y3_2;
import com.google.gson.JsonSyntaxException;
import com.tencent.tddiag.protocol.ClientInfo;
import com.tencent.tddiag.protocol.LoggerAdapter;
import com.tencent.tddiag.protocol.ReqUpdateLogUploadStatus;
import com.tencent.tddiag.protocol.RspUpdateLogUploadStatus;
import com.tencent.tddiag.upload.UploadTask;

import diag.report.DiagCore;
import fn.JsonUtils;

/**
 * The program's shared helpers under one minified name: interpolation and clamping, the request
 * log lines, and reading text; the diagnosis log upload's status requests (b/c/d build, e sends).
 */
public final class h_2 {
    private static final String TAG = "RequestManager";

    /** The booster's log hook, set by GameListStore: while set, request logs go through TaggedLog. */
    public static Object c;

    private h_2() {
    }

    /** Linear interpolation from start to stop by fraction. */
    public static float y(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** value kept within [min, max]. */
    public static int j(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** value kept within [min, max]. */
    public static float i(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Info log under a tag. */
    public static void x(String tag, String message) {
        Log.i(tag, message);
    }

    /** Error log of a request. */
    public static void r(String message) {
        Log.e(TAG, message);
    }

    /** Debug log. */
    public static void n(String message) {
        Log.d(TAG, message);
    }

    /** All the lines that reader gives, without their line ends; the reader is closed. */
    public static ArrayList<String> B(BufferedReader reader) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader in = reader) {
            String line;
            while ((line = in.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lines;
    }

    /** The whole text that reader gives; the reader is closed. */
    public static String C(BufferedReader reader) {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        try (BufferedReader in = reader) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                text.append(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return text.toString();
    }

    /** Deletes file (a directory with all it holds) when it lies inside root; see y3_2.o. */
    public static boolean o(File file, File root) throws IOException {
        return y3_2.o(file, root);
    }

    /** The upload-status request of a task: status 1 start, 2 failed, 3 stored. */
    private static ReqUpdateLogUploadStatus uploadStatus(UploadTask task, int status) {
        ReqUpdateLogUploadStatus request = new ReqUpdateLogUploadStatus();
        request.clientInfo = task.clientInfo;
        request.seq = JsonUtils.seq.getAndIncrement();
        request.timestamp = JsonUtils.now();
        request.taskId = task.taskKey;
        request.uploadType = task.uploadType;
        request.label = task.label;
        request.status = status;
        return request;
    }

    /** The cache directives of a request's headers (deviceid.TddiagConfigManager.cacheControl). */
    public static okhttp3.CacheControl z(okhttp3.Headers headers) {
        return okhttp3.CacheControl.parse(headers);
    }

    /** The upload of task starts (the answer brings the storage ticket). */
    public static ReqUpdateLogUploadStatus b(UploadTask task) {
        return uploadStatus(task, 1);
    }

    /** The upload of task failed for good with code and msg. */
    public static ReqUpdateLogUploadStatus c(UploadTask task, int code, String msg) {
        ReqUpdateLogUploadStatus request = uploadStatus(task, 2);
        request.code = code;
        request.msg = msg;
        return request;
    }

    /** The zip of task is stored at its url; pubKey is the key the logs were written with. */
    public static ReqUpdateLogUploadStatus d(UploadTask task, String pubKey) {
        ReqUpdateLogUploadStatus request = uploadStatus(task, 3);
        request.url = task.url;
        request.fileSize = task.getZipSize();
        request.pubKey = pubKey;
        return request;
    }

    /**
     * Posts an upload-status request to the log-task server (retries more times after a failed
     * attempt) and reads its answer. A failed post or an unreadable answer throws an IOException,
     * which is not declared (the upload manager's callers catch it as an Exception).
     */
    public static RspUpdateLogUploadStatus e(ReqUpdateLogUploadStatus request, String appId, String appKey,
            ClientInfo clientInfo, int retries) {
        if (request.clientInfo == null) {
            request.clientInfo = clientInfo;
        }
        String body = JsonUtils.toJson(request);
        log("updateLogUploadStatus req=" + body);
        try {
            String content = JsonUtils.post(
                    "log_config/trpc.rconfig.log_task_svr.UploadLogStatusService/UpdateLogUploadStatus",
                    JsonUtils.buildHeaders(appId, appKey, body), body, retries);
            log("updateLogUploadStatus rsp=" + content);
            RspUpdateLogUploadStatus status;
            try {
                status = (RspUpdateLogUploadStatus) JsonUtils.fromJson(content, RspUpdateLogUploadStatus.class);
            } catch (JsonSyntaxException e) {
                throw new IOException(e.getMessage() + " rsp=" + content, e);
            }
            if (status == null) {
                throw new IOException("empty rsp");
            }
            return status;
        } catch (IOException e) {
            throw h_2.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void log(String msg) {
        LoggerAdapter logger = DiagCore.loggerAdapter;
        if (logger != null) {
            logger.printDiagnoseLog("tddiag.upMgr", msg, null);
        } else {
            Log.i("tddiag.upMgr", msg);
        }
    }
}
