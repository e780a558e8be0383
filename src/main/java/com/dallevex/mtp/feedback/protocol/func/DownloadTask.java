package com.dallevex.mtp.feedback.protocol.func;

/**
 * Holds the URL and timeout for a request and receives the request's outcome through
 * deliverResult.
 */
public abstract class DownloadTask {
    /**
     * 下载地址
     */
    public String url;
    /**
     * 超时
     */
    public int timeout;

    public abstract void deliverResult(final String filePath, final boolean result);
}
