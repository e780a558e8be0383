package com.tencent.tddiag.upload;

import com.tencent.tddiag.protocol.ClientInfo;
import com.tencent.tddiag.protocol.TmpCosSecretInfo;
import com.tencent.tddiag.protocol.UploadListener;

import java.util.List;

/**
 * One diagnostic log upload: which logs (time range, extra paths, cache), the packed zip, the
 * storage upload (ticket, path, parts and their etags), retries and timings, and who is told.
 */
public final class UploadTask {
    public String taskKey;
    public int uploadType;
    public int retryCount;
    public String label;
    public long startTimestamp;
    public long endTimestamp;
    public boolean includeCache;
    public List<String> extraPathList;
    public long sizeLimit;
    public ClientInfo clientInfo;
    public String zipName;
    public String objectKey;
    public String uploadId;
    public String url;

    private long zipSize;
    private int partCount;
    private String[] etagList;
    private TmpCosSecretInfo ticket;
    private String tmpPath;
    private String urlPrefix;
    private long finishStartTime;
    private boolean disableAsyncRetry;
    private UploadListener listener;
    private long uploadStartTime;
    private long packStartTime;

    public long getZipSize() {
        return zipSize;
    }

    public void setZipSize(long zipSize) {
        this.zipSize = zipSize;
    }

    public int getPartCount() {
        return partCount;
    }

    public void setPartCount(int partCount) {
        this.partCount = partCount;
    }

    public String[] getEtagList() {
        return etagList;
    }

    public void setEtagList(String[] etagList) {
        this.etagList = etagList;
    }

    public TmpCosSecretInfo getTicket() {
        return ticket;
    }

    public void setTicket(TmpCosSecretInfo ticket) {
        this.ticket = ticket;
    }

    public String getTmpPath() {
        return tmpPath;
    }

    public void setTmpPath(String tmpPath) {
        this.tmpPath = tmpPath;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public long getFinishStartTime() {
        return finishStartTime;
    }

    public void setFinishStartTime(long finishStartTime) {
        this.finishStartTime = finishStartTime;
    }

    public boolean getDisableAsyncRetry() {
        return disableAsyncRetry;
    }

    public void setDisableAsyncRetry(boolean disableAsyncRetry) {
        this.disableAsyncRetry = disableAsyncRetry;
    }

    public UploadListener getListener() {
        return listener;
    }

    /** Who hears of this upload's start, progress and end (the feedback log upload sets one). */
    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public long getUploadStartTime() {
        return uploadStartTime;
    }

    public void setUploadStartTime(long uploadStartTime) {
        this.uploadStartTime = uploadStartTime;
    }

    public long getPackStartTime() {
        return packStartTime;
    }

    public void setPackStartTime(long packStartTime) {
        this.packStartTime = packStartTime;
    }
}
