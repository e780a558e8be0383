package com.tencent.tddiag.protocol;

/** Follows one diagnostic log upload: start, progress in percent, then success or a failure code. */
public interface UploadListener {
    void onStart();

    void onProgress(int percent);

    void onSuccess();

    void onFailure(int code);
}
