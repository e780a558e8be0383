package com.tencent.tddiag.protocol;

/**
 * The upload-status answer: code 0 is success (msg tells why not), the server time (seconds), and
 * for an upload start the COS ticket and the url prefix to upload to.
 */
public final class RspUpdateLogUploadStatus {
    public int code;
    public String msg;
    public long serverTime;
    public TmpCosSecretInfo cosSecretInfo;
    public String uploadUrl;
}
