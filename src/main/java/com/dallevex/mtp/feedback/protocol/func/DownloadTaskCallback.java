/*
 * Adapts a DownloadTask to a boundary-params request. The timeout and URL are read from the task
 * on every call, so changes to the task's fields are picked up. The response body bytes are turned
 * into a String, and success or failure is reported back through the task's deliverResult.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.http.FeedbackBoundaryFunction;
import com.dallevex.mtp.feedback.http.MultipartParams;

import network.HttpResponse;
import payload.ResponseBody2;
import tracker.BaseTracker;

class DownloadTaskCallback extends FeedbackBoundaryFunction {
    final DownloadTask outer;
    final MultipartParams params;

    public DownloadTaskCallback(final DownloadTask outer, final MultipartParams boundaryParams, MultipartParams params) {
        super(boundaryParams);
        this.outer = outer;
        this.params = params;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getTimeout() {
        return outer.timeout;
    }

    @Override
    public String getUrl() {
        return outer.url;
    }

    @Override
    public Class getResponseType() {
        return String.class;
    }

    @Override
    public Object onReadResponse(final HttpResponse response) throws DataException {
        ResponseBody2 body = (ResponseBody2) response.body;
        // The bytes are decoded with the platform default charset; a body with no data yields
        // null.
        return body.data != null ? new String(body.data) : null;
    }

    @Override
    public void onResponse(Object response, BaseTracker baseTracker) {
        // A null result becomes "", so deliverResult receives a non-null string together with
        // true.
        outer.deliverResult(response == null ? "" : (String) response, true);
    }

    @Override
    public void onResponse(Object response, boolean isFromCache) {

    }

    @Override
    public void onError(DataException error) {
        // On failure the error's text is passed in the filePath argument, with false marking it as
        // an error, so receivers must check the flag before treating the string as a path.
        outer.deliverResult(error.toString(), false);
    }
}
