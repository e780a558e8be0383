/*
 * Packs diagnostic log files into a zip, uploads it to object storage with signed HTTP requests,
 * and reports the outcome to the diagnosis backend and to the task's listener. Work runs on two
 * single-thread executors. uploadExecutor runs follow-up jobs such as UploadResumeTask and
 * FinishTask. priorityExecutor runs queued UploadRunnable jobs and each multipart part.
 * startUpload must succeed before uploadFile, because it stores the ticket and URL prefix that
 * uploadFile signs with, and packFiles sets the zip path and object key that uploadFile reads.
 * Task state is saved with RoundingUtil.saveTask at key points, and a shared AtomicBoolean lets
 * only the first of multipart completion or failure go ahead.
 */
package diag.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;


import androidx.compose.ui.layout.d0_2;

import b1.ComparatorWrapper;

import provider.ValueProvider;

import com.tencent.tddiag.protocol.ClientInfo;
import com.tencent.tddiag.protocol.LoggerAdapter;
import com.tencent.tddiag.protocol.ReqUpdateLogUploadStatus;
import com.tencent.tddiag.protocol.RspUpdateLogUploadStatus;
import com.tencent.tddiag.protocol.TmpCosSecretInfo;
import com.tencent.tddiag.protocol.UploadListener;
import com.tencent.tddiag.upload.UploadTask;

import dk.RejectedHandler;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import fn.JsonUtils;

import diag.report.FuseLimiter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.hook.HookDispatcher;
import setup.BaseRecord;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;


import xo.RoundingUtil;


public final class UploadManager {

    /**
     * Static, so every manager shares it; the same holder goes to both the priority queue's
     * ordering and its rejection policy.
     */
    public static final LockHolder lock = new LockHolder();
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    public final Context context;
    public final String appId;
    public final String appKey;
    public final LoggerAdapter loggerAdapter;
    public final FuseLimiter settings;
    public final ThreadPoolExecutor uploadExecutor;
    public final ThreadPoolExecutor priorityExecutor;
    public final HashMap pendingTasks;
    public final Lazy mainHandler;
    public final Lazy rateLimiter;
    public final Lazy ticketStore;
    public final Lazy cosSecretStore;
    public final Lazy pendingStore;

    /**
     * Only builds executors and lazy values, then queues one job. The Lazy values are created on
     * their first getValue call, so the config-based stores are not read until a method first
     * needs them.
     */
    public UploadManager(Context context, BaseRecord config) {
        this.context = context;
        this.appId = (String) config.appId;
        this.appKey = (String) config.appKey;
        this.loggerAdapter = (HookDispatcher) config.dispatcher;
        this.settings = FuseLimiter.DEFAULT;
        TimeUnit unit = TimeUnit.SECONDS;
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // One core thread, one maximum thread, a 10 s keep-alive and an unbounded FIFO queue, so
        // follow-up jobs run one at a time in submission order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 10L, unit, queue);
        // Lets the single core thread exit after 10 idle seconds instead of living as long as the
        // manager.
        executor.allowCoreThreadTimeOut(true);
        this.uploadExecutor = executor;
        LockHolder lockHolder = lock;
        PriorityOrder order = new PriorityOrder(2, lockHolder);
        ComparatorWrapper comparator = new ComparatorWrapper(order, 2);
        // 11 is the PriorityBlockingQueue default initial capacity; the queue grows as needed, and
        // the comparator picks which queued job the single priority thread runs next.
        PriorityBlockingQueue priorityQueue = new PriorityBlockingQueue(11, comparator);
        RejectPolicy rejectPolicy = new RejectPolicy(1, lockHolder);
        RejectedHandler rejectedHandler = new RejectedHandler(1, rejectPolicy);
        // Same single-thread shape as uploadExecutor, but queued work is ordered by the comparator
        // and rejected work goes to rejectedHandler.
        ThreadPoolExecutor priorityPool = new ThreadPoolExecutor(1, 1, 10L, unit, priorityQueue, rejectedHandler);
        priorityPool.allowCoreThreadTimeOut(true);
        this.priorityExecutor = priorityPool;
        this.pendingTasks = new HashMap<>();
        this.mainHandler = LazyKt.lazy(ValueProvider.n);
        this.rateLimiter = LazyKt.lazy(new d0_2(this, 10));
        // The three stores share ResetAction and differ only in its selector argument (0, 2 and
        // 1); each is built on its first getValue call.
        this.ticketStore = LazyKt.lazy(new ResetAction(this, config, 0));
        this.cosSecretStore = LazyKt.lazy(new ResetAction(this, config, 2));
        this.pendingStore = LazyKt.lazy(new ResetAction(this, config, 1));
        // Queued during construction, so on the single upload thread it runs before any job
        // submitted later to uploadExecutor.
        this.uploadExecutor.execute(new UploadResumeTask(this, 0));
    }

    /**
     * Returns a zip of the task's logs, reusing task.zipName when that file still exists, so a
     * retried task keeps its object key and upload id. A fresh pack records the new path, object
     * key and size on the task and saves it. Returns null when no input paths were found, and
     * throws IllegalStateException when inputs exist but nothing could be read or fit the limit.
     */
    public static final File packFiles(UploadManager manager, UploadTask task) {
        try {
            Context context = manager.context;
            String zipName = task.zipName;
            // An empty or null path means no earlier zip. A path whose file is gone falls through
            // to a full repack.
            if (zipName != null && zipName.length() != 0) {
                File existing = new File(task.zipName);
                if (existing.isFile()) {
                    task.setZipSize(existing.length());
                    return existing;
                }
            }
            ArrayList<File> files = new ArrayList<>();
            // endTimestamp is in seconds and compared to the current time in seconds, so a flush
            // is requested only when the window ends less than 900 s before now or lies in the
            // future. Example: with now 10000, an end of 9200 gives -800, which is greater than
            // -900, so a flush is sent; an end of 9000 gives -1000, so there is no flush.
            if (task.endTimestamp - System.currentTimeMillis() / 1000 > -900) {
                // ask the app to flush buffered logs before collecting them
                Intent intent = new Intent("com.tencent.tddiag.ACTION_FLUSH_LOG");
                String packageName = context.getPackageName();
                intent.setPackage(packageName);
                // Limited to this app's package and to receivers holding the package's diagnose
                // permission.
                context.sendBroadcast(intent, packageName + ".permission.TDOS_DIAGNOSE_BROADCAST");
                // A fixed 500 ms wait gives receivers time to write buffered logs before
                // getLogFiles reads them. No acknowledgement is awaited.
                Thread.sleep(500L);
            }
            Collection logFiles = manager.loggerAdapter.getLogFiles(task.startTimestamp, task.endTimestamp,
                    task.includeCache);
            if (logFiles != null && !logFiles.isEmpty()) {
                files.addAll(logFiles);
            }
            List<String> extraPathList = task.extraPathList;
            if (extraPathList != null && !extraPathList.isEmpty()) {
                ArrayList<File> extraFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extraPathList, 10));
                for (String extraPath : extraPathList) {
                    extraFiles.add(new File(extraPath));
                }
                files.addAll(extraFiles);
            }
            // No exception is thrown on this path; the caller has to handle the null itself.
            if (files.isEmpty()) {
                return null;
            }
            long limit;
            // On a mobile network the cap is 200 MiB (209715200 bytes) unless uploadType is 1.
            // Every other case, including uploadType 1, allows 500 MiB (524288000 bytes).
            if (task.uploadType != 1 && JsonUtils.isMobileNetwork(context)) {
                limit = 209715200L;
            } else {
                limit = 524288000L;
            }
            long sizeLimit = task.sizeLimit;
            // task.sizeLimit can only lower the cap, and values below 1 mean no task limit.
            // Example: with a 500 MiB cap, a sizeLimit of 100 MiB gives 100 MiB, while a sizeLimit
            // of 0 keeps 500 MiB.
            if (1L <= sizeLimit && limit > sizeLimit) {
                limit = sizeLimit;
            }
            ArrayList<FileEntry> entries = new ArrayList<>();
            for (File file : files) {
                File parentFile = file.getParentFile();
                String parentPath;
                if (parentFile == null || (parentPath = parentFile.getAbsolutePath()) == null) {
                    parentPath = "";
                }
                // The base is the parent of each top-level input plus "/", and zip entry names are
                // the entry path with this base cut off, so a directory input keeps its own name
                // as the top folder. Example: /d/logs/a.log under the input /d/logs gets base
                // "/d/" and entry name "logs/a.log".
                String basePath = new StringBuilder().append(parentPath).append("/").toString();
                // An unreadable input is logged and skipped instead of failing the whole pack.
                if (!file.canRead()) {
                    String msg = "can not read " + file.getAbsolutePath();
                    LoggerAdapter diagLogger = DiagCore.loggerAdapter;
                    if (diagLogger != null) {
                        diagLogger.printDiagnoseLog("tddiag.pack", msg, null);
                    } else {
                        Log.i("tddiag.pack", msg);
                    }
                    continue;
                }
                if (file.isFile()) {
                    entries.add(new FileEntry(file, basePath));
                    continue;
                }
                // Files directly inside the directory are added here. Each entry one level deeper
                // is passed to com.bumptech.glide.f.c with the same base and the same entries
                // list.
                if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            if (!child.canRead()) {
                                String msg = "can not read " + child.getAbsolutePath();
                                LoggerAdapter diagLogger = DiagCore.loggerAdapter;
                                if (diagLogger != null) {
                                    diagLogger.printDiagnoseLog("tddiag.pack", msg, null);
                                } else {
                                    Log.i("tddiag.pack", msg);
                                }
                            } else if (child.isFile()) {
                                entries.add(new FileEntry(child, basePath));
                            } else if (child.isDirectory()) {
                                File[] grandChildren = child.listFiles();
                                if (grandChildren != null) {
                                    for (File grandChild : grandChildren) {
                                        com.bumptech.glide.f.c(grandChild, basePath, entries);
                                    }
                                }
                            } else {
                                // Children that are neither a file nor a directory are logged and
                                // left out of the zip.
                                String msg = "Invalid file type " + child.getAbsolutePath();
                                LoggerAdapter diagLogger = DiagCore.loggerAdapter;
                                if (diagLogger != null) {
                                    diagLogger.printDiagnoseLog("tddiag.pack", msg, null);
                                } else {
                                    Log.i("tddiag.pack", msg);
                                }
                            }
                        }
                    }
                    continue;
                }
                // Reached only for a readable top-level input that is neither a file nor a
                // directory; it is logged and left out.
                String msg = "Invalid file type " + file.getAbsolutePath();
                LoggerAdapter diagLogger = DiagCore.loggerAdapter;
                if (diagLogger != null) {
                    diagLogger.printDiagnoseLog("tddiag.pack", msg, null);
                } else {
                    Log.i("tddiag.pack", msg);
                }
            }
            // The first loop only tests whether the limit is exceeded and stops early. When it
            // breaks, totalSize is not the full size.
            long packedSize = 0L;
            long totalSize = 0L;
            for (FileEntry entry : entries) {
                totalSize += entry.size;
                if (totalSize > limit) {
                    break;
                }
            }
            if (totalSize > limit) {
                // keep the files that fit into the limit, drop the rest
                CollectionsKt.sort(entries);
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    packedSize += entries.get(i).size;
                    if (packedSize > limit) {
                        String msg = "skip " + (entries.size() - i) + " files due to too large";
                        LoggerAdapter diagLogger = DiagCore.loggerAdapter;
                        if (diagLogger != null) {
                            diagLogger.printDiagnoseLog("tddiag.pack", msg, null);
                        } else {
                            Log.i("tddiag.pack", msg);
                        }
                        // Cuts off the tail in place, and the break stops the loop before it reads
                        // past the shortened list.
                        entries.subList(i, entries.size()).clear();
                        break;
                    }
                }
            }
            File zipFile;
            if (!entries.isEmpty()) {
                // External cache is used only when it exists and is writable; otherwise the
                // internal cache directory is used.
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir != null) {
                    if (!cacheDir.canWrite()) {
                        cacheDir = null;
                    }
                    if (cacheDir == null) {
                        cacheDir = context.getCacheDir();
                    }
                } else {
                    cacheDir = context.getCacheDir();
                }
                File tmpDir = new File(cacheDir, "tddiag_tmp");
                tmpDir.mkdirs();
                // Current millis, an underscore and a random non-negative int, so two packs in the
                // same millisecond are unlikely to share a name.
                String fileName = new StringBuilder().append(System.currentTimeMillis()).append('_')
                        .append((int) (Math.random() * Integer.MAX_VALUE)).append(".zip").toString();
                zipFile = new File(tmpDir, fileName);
                try {
                    FileOutputStream fileStream = new FileOutputStream(zipFile);
                    BufferedOutputStream bufferedStream = new BufferedOutputStream(fileStream);
                    ZipOutputStream zipStream = new ZipOutputStream(bufferedStream);
                    try {
                        for (FileEntry entry : entries) {
                            String path = entry.path;
                            String entryBase = entry.basePath;
                            // Ensures the substring below yields a name relative to the base and
                            // cannot go out of range.
                            if (!StringsKt.startsWith(path, entryBase, false)) {
                                throw new IllegalStateException("base not match");
                            }
                            String entryName = path.substring(entryBase.length());
                            ZipEntry zipEntry = new ZipEntry(entryName);
                            // Copies the source file's modification time and size into the zip
                            // entry header.
                            zipEntry.setTime(entry.lastModified);
                            zipEntry.setSize(entry.size);
                            zipStream.putNextEntry(zipEntry);
                            FileInputStream input = new FileInputStream(entry.file);
                            try {
                                com.bumptech.glide.e_2.n(input, zipStream, 8192);
                            } catch (Throwable t) {
                                com.bumptech.glide.f.i(input, t);
                                throw t;
                            }
                            input.close();
                            zipStream.closeEntry();
                        }
                    } catch (Throwable t) {
                        com.bumptech.glide.f.i(zipStream, t);
                        throw t;
                    }
                    zipStream.close();
                } catch (Exception e) {
                    // Removes a half-written zip so a failed pack leaves no partial file behind;
                    // the error still reaches the caller.
                    if (zipFile.exists()) {
                        zipFile.delete();
                    }
                    throw e;
                }
            } else {
                LoggerAdapter diagLogger = DiagCore.loggerAdapter;
                if (diagLogger != null) {
                    diagLogger.printDiagnoseLog("tddiag.pack", "nothing packed", null);
                } else {
                    Log.i("tddiag.pack", "nothing packed");
                }
                zipFile = null;
            }
            if (zipFile == null) {
                // The message includes the limit, so logs show whether the size cap left nothing
                // to pack.
                throw new IllegalStateException("nothing packed, limit=" + limit);
            }
            task.zipName = zipFile.getAbsolutePath();
            ClientInfo clientInfo = task.clientInfo;
            String guid = clientInfo.guid;
            DateFormat format = CosMultipart.TIMESTAMP_FORMAT;
            Calendar calendar = Calendar.getInstance();
            String time = format.format(calendar.getTime());
            // Only the first five GUID characters go into the key, and a null GUID becomes the
            // text "null". Example: "abcdef123" becomes "abcde".
            if (guid != null && guid.length() > 5) {
                guid = guid.substring(0, 5);
            } else if (guid == null) {
                guid = "null";
            }
            // The key has the form TDOSLog_<formatted time>_<guid prefix>_<random below
            // 100000>.zip with no directory part. uploadFile appends it to the task's URL prefix.
            task.objectKey = new StringBuilder("TDOSLog_").append(time).append('_').append(guid).append('_')
                    .append((int) (Math.random() * 100000)).append(".zip").toString();
            // A new zip cannot continue an earlier multipart session, so the stored upload id is
            // cleared before saving. Otherwise uploadFile would try to resume parts of a different
            // file.
            task.uploadId = null;
            task.setZipSize(zipFile.length());
            // Saves the zip path, key and size so a later attempt can reuse this zip through the
            // early return above.
            RoundingUtil.saveTask(task, context, false);
            return zipFile;
        } catch (Throwable t) {
            // Sends every throwable, checked ones included, to the caller unchanged.
            throw rethrow(t);
        }
    }

    /**
     * Uploads the zip to urlPrefix + objectKey with the ticket set by startUpload. Files up to 10
     * MiB go in one signed PUT; larger ones use a multipart upload in 5 MiB parts. The single PUT
     * calls onSuccess directly. The multipart path submits only the parts still missing to
     * priorityExecutor and leaves completion to onPartFinished. Request and parsing errors
     * propagate to the caller.
     */
    public static final void uploadFile(UploadManager manager, UploadTask task, File file) {
        try {
            task.setTmpPath(task.getUrlPrefix() + task.objectKey);
            long length = file.length();
            // 10485760 bytes is 10 MiB. A file of exactly that size still goes in a single
            // request.
            if (length <= 10485760L) {
                // small files go up in a single request
                TmpCosSecretInfo ticket = task.getTicket();
                String tmpPath = task.getTmpPath();
                LoggerAdapter diagLogger = DiagCore.loggerAdapter;
                if (diagLogger != null) {
                    diagLogger.printDiagnoseLog("tddiag.cos", "start upload", null);
                } else {
                    Log.i("tddiag.cos", "start upload");
                }
                long startTime = SystemClock.elapsedRealtime();
                // The sorted map collects the headers passed to buildAuthorization together with
                // the method and path.
                TreeMap headers = new TreeMap<>();
                Uri uri = Uri.parse(tmpPath);
                String host = uri.getHost();
                // Signing needs both host and path. A URL missing either fails with IOException
                // before any request is sent.
                if (host == null) {
                    throw new IOException("Invalid url " + tmpPath);
                }
                String path = uri.getPath();
                if (path == null) {
                    throw new IOException("Invalid url " + tmpPath);
                }
                Request.Builder request = new Request.Builder();
                request.url(tmpPath);
                // Host is added with a null builder, so it goes only into the signing map. OkHttp
                // sets the Host header from the URL itself.
                CosMultipart.addHeader("Host", host, null, headers);
                CosMultipart.addHeader("Content-Type", "application/zip", request, headers);
                CosMultipart.addHeader("Content-Length", String.valueOf(file.length()), request, headers);
                MessageDigest digest;
                try {
                    // NoSuchAlgorithmException becomes an IOException so it takes the same failure
                    // path as network errors.
                    digest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    throw new IOException(e);
                }
                byte[] buffer = new byte[32768];
                FileInputStream input = new FileInputStream(file);
                byte[] md5;
                try {
                    // Hashes the whole file in 32 KiB chunks before sending. The digest is sent
                    // Base64-encoded without line breaks as Content-MD5.
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        digest.update(buffer, 0, read);
                    }
                    md5 = digest.digest();
                } catch (Throwable t) {
                    com.bumptech.glide.f.i(input, t);
                    throw t;
                }
                input.close();
                String contentMd5 = Base64.encodeToString(md5, Base64.NO_WRAP);
                CosMultipart.addHeader("Content-MD5", contentMd5, request, headers);
                // Signed only after every signed header, Content-MD5 included, is in the map.
                // Signing earlier would cover an incomplete header set.
                request.header("Authorization", CosMultipart.buildAuthorization("put", path, null, headers, ticket));
                String securityToken = ticket.securityToken;
                // The token header is sent only when the ticket carries a non-empty token.
                if (securityToken != null && securityToken.length() != 0) {
                    request.header("x-cos-security-token", ticket.securityToken);
                }
                request.method("PUT", RequestBody.create(file, (MediaType) null));
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(30L, unit);
                clientBuilder.readTimeout(60L, unit);
                clientBuilder.writeTimeout(60L, unit);
                // Each call builds its own OkHttpClient with RetryInterceptor(3) and these
                // timeouts.
                clientBuilder.interceptors().add(new RetryInterceptor(3));
                Response response = new OkHttpClient(clientBuilder).newCall(request.build()).execute();
                try {
                    // On a non-2xx reply, the body text is read into the exception message and the
                    // body is released before throwing.
                    if (!response.isSuccessful()) {
                        int code = response.code();
                        ResponseBody body = response.body();
                        String rsp;
                        if (body != null) {
                            try {
                                rsp = body.string();
                            } catch (Throwable t) {
                                com.bumptech.glide.f.i(body, t);
                                throw t;
                            }
                        } else {
                            rsp = null;
                        }
                        com.bumptech.glide.f.i(body, null);
                        throw new IOException("simple upload error code=" + code + " rsp=" + rsp);
                    }
                    String msg = "upload simple finish cost " + (SystemClock.elapsedRealtime() - startTime) + "ms";
                    LoggerAdapter costLogger = DiagCore.loggerAdapter;
                    if (costLogger != null) {
                        costLogger.printDiagnoseLog("tddiag.cos", msg, null);
                    } else {
                        Log.i("tddiag.cos", msg);
                    }
                } catch (Throwable t) {
                    com.bumptech.glide.f.i(response, t);
                    throw t;
                }
                // On success the response is closed here; failures were already handled by the
                // catch above.
                response.close();
                // A single-request upload reports success on this same thread, right after the
                // PUT.
                manager.onSuccess(task);
                return;
            }
            // Part count is the length in 5 MiB units (5242880 bytes), rounded by
            // RoundingUtil.toPartCount. Example: a 12 MiB file gives 2.4 before rounding.
            task.setPartCount(RoundingUtil.toPartCount((float) length / 5242880L));
            String uploadId = task.uploadId;
            // A stored upload id means a session already exists. listParts is asked for one etag
            // slot per part.
            if (uploadId != null && uploadId.length() != 0) {
                // resume an earlier multipart upload with the parts already stored
                String[] etags = null;
                try {
                    etags = CosMultipart.listParts(task.getTicket(), task.getTmpPath(), task.uploadId,
                            task.getPartCount());
                } catch (Exception e) {
                    // the call may throw IOException without declaring it
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                }
                // A failed listing leaves etags null here, which makes the check below start a new
                // session instead of resuming.
                task.setEtagList(etags);
            }
            // Also taken when no upload id was stored.
            if (task.getEtagList() == null) {
                TmpCosSecretInfo ticket = task.getTicket();
                String tmpPath = task.getTmpPath();
                LoggerAdapter diagLogger = DiagCore.loggerAdapter;
                if (diagLogger != null) {
                    diagLogger.printDiagnoseLog("tddiag.cos", "create multipart upload", null);
                } else {
                    Log.i("tddiag.cos", "create multipart upload");
                }
                TreeMap params = new TreeMap<>();
                TreeMap headers = new TreeMap<>();
                // Starts a session with the "uploads" query. The same name goes into params with
                // an empty value so the signature covers it.
                String createUrl = tmpPath + "?uploads";
                CosMultipart.addParam("uploads", "", params);
                Request.Builder request = new Request.Builder();
                request.url(createUrl);
                Uri uri = Uri.parse(tmpPath);
                String host = uri.getHost();
                if (host == null) {
                    throw new IOException("Invalid url " + tmpPath);
                }
                String path = uri.getPath();
                if (path == null) {
                    throw new IOException("Invalid url " + tmpPath);
                }
                CosMultipart.addHeader("Host", host, null, headers);
                CosMultipart.addHeader("Content-Type", "application/zip", request, headers);
                CosMultipart.addHeader("Content-Length", "0", request, headers);
                request.header("Authorization", CosMultipart.buildAuthorization("post", path, params, headers, ticket));
                String securityToken = ticket.securityToken;
                if (securityToken != null && securityToken.length() != 0) {
                    request.header("x-cos-security-token", ticket.securityToken);
                }
                request.post(RequestBody.create("", (MediaType) null));
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.interceptors().add(new RetryInterceptor(3));
                Response response = new OkHttpClient(clientBuilder).newCall(request.build()).execute();
                String createdId;
                try {
                    ResponseBody body = response.body();
                    String rsp;
                    if (body == null) {
                        rsp = null;
                    } else {
                        try {
                            rsp = body.string();
                        } catch (Throwable t) {
                            com.bumptech.glide.f.i(body, t);
                            throw t;
                        }
                    }
                    com.bumptech.glide.f.i(body, null);
                    // The body is read before this check so the error message can include it. An
                    // empty body counts as a failure because the upload id is parsed from it.
                    if (!response.isSuccessful() || rsp == null || rsp.length() == 0) {
                        throw new IOException("create multipart error code=" + response.code() + " rsp=" + rsp);
                    }
                    createdId = CosMultipart.parseUploadId(rsp);
                    String msg = "created id=".concat(createdId);
                    LoggerAdapter createdLogger = DiagCore.loggerAdapter;
                    if (createdLogger != null) {
                        createdLogger.printDiagnoseLog("tddiag.cos", msg, null);
                    } else {
                        Log.i("tddiag.cos", msg);
                    }
                } catch (Throwable t) {
                    com.bumptech.glide.f.i(response, t);
                    throw t;
                }
                response.close();
                // The id is stored and saved before any part is sent, so a restart from here on
                // resumes this session through listParts.
                task.uploadId = createdId;
                RoundingUtil.saveTask(task, manager.context, false);
                int partCount = task.getPartCount();
                // Every slot starts empty, which marks all parts as pending.
                String[] etags = new String[partCount];
                for (int i = 0; i < partCount; i++) {
                    etags[i] = null;
                }
                task.setEtagList(etags);
            }
            ArrayList<Future> futures = new ArrayList<>();
            AtomicBoolean finished = new AtomicBoolean(false);
            // onPartFinished's error path locks this same list to cancel futures, so it waits
            // until every part has been submitted.
            synchronized (futures) {
                int partCount = task.getPartCount();
                for (int part = 1; part <= partCount; part++) {
                    String[] etagList = task.getEtagList();
                    int index = part - 1;
                    String etag = etagList[index];
                    // only parts without an etag still need uploading
                    if (etag == null || etag.length() == 0) {
                        // Byte range runs from (part-1)*5 MiB to part*5 MiB, except that the last
                        // part ends at the file length. Example: for a 12 MiB file with 3 parts,
                        // part 3 covers 10 MiB up to 12 MiB.
                        long start = index * 5242880L;
                        long end = part == task.getPartCount() ? length : part * 5242880L;
                        String partName = String.valueOf(part);
                        // Each part is a separate job on the single priority thread. The parts
                        // share futures, the finished flag and the task's etag list.
                        futures.add(manager.priorityExecutor.submit(
                                new PartUploadTask(start, end, partName, part, manager, task, futures, file, finished)));
                    }
                }
            }
            // Called once with no error after submission. If every etag was already present from a
            // resumed session, this completes the upload; otherwise it only posts progress.
            manager.onPartFinished(futures, task, finished, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Asks the backend to start the task, stores the ticket and URL prefix from the reply, and
     * returns true only when both are present. Each false return has already called onFail. Code 1
     * is used for IO errors and unexpected reply codes, -2 when the reply code is 1000, and 4 when
     * the ticket or prefix is missing. Non-IO exceptions propagate.
     */
    public static final boolean startUpload(UploadManager manager, UploadTask task) {
        String msg = "onStart id=" + task.taskKey;
        LoggerAdapter diagLogger = DiagCore.loggerAdapter;
        if (diagLogger != null) {
            diagLogger.printDiagnoseLog("tddiag.upMgr", msg, null);
        } else {
            Log.i("tddiag.upMgr", msg);
        }
        RspUpdateLogUploadStatus status;
        try {
            ReqUpdateLogUploadStatus request = com.bumptech.glide.h_2.b(task);
            status = com.bumptech.glide.h_2.e(request, manager.appId, manager.appKey, task.clientInfo, 0);
        } catch (Exception e) {
            // the calls may throw IOException without declaring it
            if (!(e instanceof IOException)) {
                throw e;
            }
            // Code 1 lets onFail queue a retry while retryCount is below 3.
            manager.onFail(task, 1, "upload start failed " + e);
            return false;
        }
        long serverTime = status.serverTime;
        // A zero or negative server time leaves the stored time unchanged.
        if (serverTime > 0L) {
            String timeMsg = "setServerTime " + serverTime;
            LoggerAdapter timeLogger = DiagCore.loggerAdapter;
            if (timeLogger != null) {
                timeLogger.printDiagnoseLog("tddiag.upMgr", timeMsg, null);
            } else {
                Log.i("tddiag.upMgr", timeMsg);
            }
            JsonUtils.setServerTime(serverTime);
        }
        int code = status.code;
        if (code != 0) {
            if (code != 1000) {
                manager.onFail(task, 1, "upload start rsp: " + status.code + ' ' + status.msg);
                return false;
            }
            // -2 is neither 1 nor 4, so onFail treats it as final and does not retry.
            manager.onFail(task, -2, "label limited: '" + task.label + '\'');
            return false;
        }
        task.setTicket(status.cosSecretInfo);
        task.setUrlPrefix(status.uploadUrl);
        if (task.getTicket() != null) {
            String urlPrefix = task.getUrlPrefix();
            if (urlPrefix != null && urlPrefix.length() != 0) {
                return true;
            }
        }
        manager.onFail(task, 4, "get ticket failed");
        return false;
    }

    /**
     * Decides whether a task may start now. A task that passes goes to priorityExecutor as
     * UploadRunnable mode 1. When the shared window already holds 10 events, the task is refused
     * instead. In that case UploadRunnable mode 0 is queued on uploadExecutor, UploadCallbackTask
     * 0 is posted for the listener, and event 529 is reported with reason 2.
     */
    public static final void checkRateLimit(UploadManager manager, UploadTask task) {
        FuseLimiter settings = manager.settings;
        Lazy ticketStore = manager.ticketStore;
        // Tasks that RoundingUtil.needsRateCheck rejects skip the window entirely.
        if (RoundingUtil.needsRateCheck(task, settings)) {
            FuseLimiter window = (FuseLimiter) manager.rateLimiter.getValue();
            if (window.events >= 10) {
                long now = System.currentTimeMillis();
                long lastEventTime = window.lastEventTime;
                long windowEnd = window.windowMillis + lastEventTime;
                // start a new window once the old one has passed
                if (lastEventTime > now || windowEnd <= now) {
                    window.events = 0;
                    window.lastEventTime = now;
                }
                // Still at 10 or more only when the current window has not yet ended.
                if (window.events >= 10) {
                    String msg = "upload limit task=" + task.taskKey + " reason=" + 2;
                    LoggerAdapter diagLogger = DiagCore.loggerAdapter;
                    if (diagLogger != null) {
                        diagLogger.printDiagnoseLog("tddiag.upMgr", msg, null);
                    } else {
                        Log.i("tddiag.upMgr", msg);
                    }
                    manager.uploadExecutor.execute(new UploadRunnable(manager, task, 0));
                    UploadListener listener = task.getListener();
                    if (listener != null) {
                        manager.getMainHandler().post(new UploadCallbackTask(listener, 0));
                    }
                    String taskKey = task.taskKey;
                    // A null key or label becomes an empty string in the report map.
                    String taskId = taskKey == null ? "" : taskKey;
                    Pair taskIdPair = new Pair("task_id", taskId);
                    Integer reason = 2;
                    Pair reasonPair = new Pair("extra1", reason);
                    String label = task.label;
                    String labelValue = label != null ? label : "";
                    DiagReporter.report(529, MapsKt.mapOf(taskIdPair, reasonPair, new Pair("extra2", labelValue)));
                    return;
                }
            }
            if (ticketStore.getValue() != null) {
                throw new ClassCastException();
            }
        } else if (ticketStore.getValue() != null) {
            throw new ClassCastException();
        }
        // Reached only when the task was not refused above.
        manager.priorityExecutor.execute(new UploadRunnable(manager, task, 1));
    }

    /**
     * Listener callbacks in this class are posted through this handler, which the Lazy creates on
     * first use.
     */
    public final Handler getMainHandler() {
        return (Handler) mainHandler.getValue();
    }

    /**
     * Chooses between a final failure and a saved retry. A failure is final when the code is
     * neither 1 nor 4, when retryCount is 3 or more, or when async retry is disabled. Then the
     * status is sent unless uploadType is 3, an m_2 job is queued and the zip is deleted.
     * Otherwise UploadResumeTask mode 1 is queued and the zip is kept. Example: code 4 with
     * retryCount 1 is retried; with retryCount 3 it is final.
     */
    public final void onFail(UploadTask task, int code, String msg) {
        String taskKey = task.taskKey;
        ThreadPoolExecutor executor = this.uploadExecutor;
        // The && binds first, so this reads (code not 1 and not 4) or retry limit reached or async
        // retry disabled.
        if (code != 1 && code != 4 || task.retryCount >= 3 || task.getDisableAsyncRetry()) {
            String failMsg = "onFail id=" + taskKey + " " + msg;
            LoggerAdapter diagLogger = DiagCore.loggerAdapter;
            if (diagLogger != null) {
                diagLogger.printDiagnoseLog("tddiag.upMgr", failMsg, null);
            } else {
                Log.i("tddiag.upMgr", failMsg);
            }
            if (task.uploadType != 3) {
                try {
                    ReqUpdateLogUploadStatus request = com.bumptech.glide.h_2.c(task, code, msg);
                    com.bumptech.glide.h_2.e(request, this.appId, this.appKey, task.clientInfo, 0);
                } catch (Exception e) {
                    // the calls may throw IOException without declaring it
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                }
            }
            executor.execute(new com.dallevex.lorvavel.wrapper.m_2(this, taskKey, task, code));
            String zipName = task.zipName;
            if (zipName != null) {
                // Deleted only on a final failure. The retry path keeps the zip so packFiles can
                // reuse it.
                new File(zipName).delete();
            }
        } else {
            String retryMsg = "onFail save for retry id=" + taskKey + " " + msg;
            LoggerAdapter diagLogger = DiagCore.loggerAdapter;
            if (diagLogger != null) {
                diagLogger.printDiagnoseLog("tddiag.upMgr", retryMsg, null);
            } else {
                Log.i("tddiag.upMgr", retryMsg);
            }
            executor.execute(new UploadResumeTask(this, 1));
        }
        UploadListener listener = task.getListener();
        if (listener != null) {
            // The listener is posted the code in both the final and the retry case.
            getMainHandler().post(new androidx.core.provider.a_2(listener, code, 5));
        }
        // Codes 2, 3 and 5 are reported as pack results; all other codes are reported as upload
        // results.
        if (code != 2 && code != 3 && code != 5) {
            DiagReporter.reportUploadResult(false, task, code, msg);
        } else {
            DiagReporter.reportPackResult(false, task, code, msg);
        }
    }

    /**
     * Collects multipart outcomes. The first error wins the finished flag, cancels every future
     * and fails the task with code 4; later errors do nothing. Without an error, it counts
     * non-empty etags: a partial count posts progress, and a full count lets the first caller
     * complete the upload and call onSuccess.
     */
    public final void onPartFinished(ArrayList list, UploadTask task, AtomicBoolean finished, Throwable error) {
        if (error != null) {
            if (finished.compareAndSet(false, true)) {
                synchronized (list) {
                    for (Future future : (ArrayList<Future>) list) {
                        // cancel(false) does not interrupt parts already running; only jobs still
                        // queued are dropped.
                        future.cancel(false);
                    }
                }
                onFail(task, 4, error.toString());
            }
        } else {
            String[] etagList = task.getEtagList();
            int uploaded = 0;
            for (String etag : etagList) {
                if (etag != null && etag.length() != 0) {
                    uploaded++;
                }
            }
            // Example: 3 slots with 2 etags post progress of 2 of 3.
            int total = task.getEtagList().length;
            if (uploaded < total) {
                UploadListener listener = task.getListener();
                if (listener != null) {
                    getMainHandler().post(new ReportRunnable(uploaded, total, 1, listener));
                }
            } else if (finished.compareAndSet(false, true)) {
                try {
                    CosMultipart.completeMultipartUpload(task.getTicket(), task.getTmpPath(), task.uploadId,
                            task.getEtagList());
                    onSuccess(task);
                } catch (Exception e) {
                    // the calls may throw IOException without declaring it
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                    // A completion error uses code 4, so onFail may save the task for a retry.
                    onFail(task, 4, e.toString());
                }
            }
        }
    }

    /**
     * Marks the task uploaded and reports it to the backend. On the first success, url is empty:
     * the result is reported, url is set to the upload path, the task is saved and the zip is
     * deleted. A later call with url already set skips that block and only re-sends the finish
     * status. The finish result then drives FinishTask, the listener callback (1 on success, 2
     * otherwise) and event 515.
     */
    public final void onSuccess(UploadTask task) {
        String taskKey = task.taskKey;
        String msg = "onSuccess id=".concat(taskKey);
        LoggerAdapter diagLogger = DiagCore.loggerAdapter;
        if (diagLogger != null) {
            diagLogger.printDiagnoseLog("tddiag.upMgr", msg, null);
        } else {
            Log.i("tddiag.upMgr", msg);
        }
        String url = task.url;
        if (url == null || url.length() == 0) {
            DiagReporter.reportUploadResult(true, task, 0, "");
            task.url = task.getTmpPath();
            RoundingUtil.saveTask(task, context, false);
            String zipName = task.zipName;
            if (zipName != null) {
                new File(zipName).delete();
            }
        }
        // The start time is recorded so the cost below measures only the finish request.
        task.setFinishStartTime(SystemClock.elapsedRealtime());
        Pair result;
        try {
            ReqUpdateLogUploadStatus request = com.bumptech.glide.h_2.d(task, loggerAdapter.getPubKey());
            RspUpdateLogUploadStatus status = com.bumptech.glide.h_2.e(request, this.appId, this.appKey,
                    task.clientInfo, 3);
            if (status.code == 0) {
                result = new Pair(Boolean.TRUE, "");
            } else {
                result = new Pair(Boolean.FALSE, status.code + " " + status.msg);
            }
        } catch (Exception e) {
            // the calls may throw IOException without declaring it
            if (!(e instanceof IOException)) {
                throw e;
            }
            // An IOException becomes a failed result carrying the exception text; other exceptions
            // propagate.
            result = new Pair(Boolean.FALSE, e.toString());
        }
        boolean success = ((Boolean) result.getFirst()).booleanValue();
        String detail = (String) result.getSecond();
        FinishTask finishTask = new FinishTask(this, success, task, taskKey);
        // FinishTask runs on the upload thread with the finish request's outcome, after any jobs
        // queued earlier.
        this.uploadExecutor.execute(finishTask);
        UploadListener listener = task.getListener();
        if (listener != null) {
            if (success) {
                getMainHandler().post(new UploadCallbackTask(listener, 1));
            } else {
                getMainHandler().post(new UploadCallbackTask(listener, 2));
            }
        }
        Integer statusValue = success ? 1 : 0;
        Pair statusPair = new Pair("status", statusValue);
        Long cost = SystemClock.elapsedRealtime() - task.getFinishStartTime();
        Pair costPair = new Pair("cost", cost);
        int uploadType = task.uploadType;
        // uploadType 1, 2 and 3 map to themselves, and any other value maps to 0.
        Integer source = uploadType != 1 ? uploadType != 2 ? uploadType != 3 ? 0 : 3 : 2 : 1;
        Pair sourcePair = new Pair("source", source);
        String taskId = String.valueOf(task.taskKey);
        Pair taskIdPair = new Pair("task_id", taskId);
        // 1 when the task has a positive part count, otherwise 0.
        Integer multipart = task.getPartCount() > 0 ? 1 : 0;
        Pair uploadTypePair = new Pair("upload_type", multipart);
        Integer retryCount = task.retryCount;
        Pair retryPair = new Pair("extra3", retryCount);
        // The detail text is shortened with JsonUtils.truncate and a limit of 500 before it is
        // reported.
        String detailText = JsonUtils.truncate(500, detail);
        DiagReporter.report(515, MapsKt.mapOf(statusPair, costPair, sourcePair, taskIdPair, uploadTypePair,
                retryPair, new Pair("extra4", detailText)));
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so a checked Throwable is thrown as-is without wrapping. The
        // RuntimeException return type lets callers write throw rethrow(t), so the compiler sees
        // that branch end.
        throw (T) thrown;
    }
}
