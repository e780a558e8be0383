package com.tencent.tddiag.protocol;

/**
 * Tells the log-task server how a log upload goes: status 1 when it starts (the answer carries the
 * storage ticket and url prefix), 2 when it failed for good (code, msg), 3 when the zip is stored
 * (url, size, and the public key the logs were written with).
 */
public final class ReqUpdateLogUploadStatus {
    public ClientInfo clientInfo;
    public int seq;
    public long timestamp;
    public String taskId;
    public int uploadType;
    public String label;
    public int status;
    public int code;
    public String msg;
    public String url;
    public long fileSize;
    public String pubKey;
}
