/*
 * Adapts a DownloadTask to a feedback HTTP request: url and timeout come from the task, and the
 * response type is String. The body is read as a BoosterConfig whose data bytes become text, and
 * each outcome goes back through the task's onResult with a success flag.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.feedback.http.FeedbackBoundaryFunction;
import com.dallevex.mtp.feedback.http.MultipartParams;

import booster.BoosterConfig;
import network.HttpResponse;
import request.RequestException;
import transport.BaseTransporter;

class DownloadTask$1 extends FeedbackBoundaryFunction {

   final MultipartParams params;
   final DownloadTask downloadTask;


   public DownloadTask$1(DownloadTask downloadTask, MultipartParams requestParams, MultipartParams params) {
      super(requestParams);
      this.downloadTask = downloadTask;
      this.params = params;
   }

   @Override
   public String getUrl() {
      return this.downloadTask.url;
   }

   @Override
   public String getCacheKey() {
      return null;
   }

   @Override
   public int getTimeout() {
      return this.downloadTask.timeout;
   }

   @Override
   public Class getResponseType() {
      return String.class;
   }

   @Override
   public void onError(RequestException e) {
      // Failures reach the task as the exception's text with success false.
      this.downloadTask.onResult(e.toString(), false);
   }

   @Override
   public void onResponse(Object response, boolean cached) {}

   @Override
   public void onResponse(Object response, BaseTransporter transporter) {
      // A null result becomes an empty string, so onResult gets non-null text here with success
      // true.
      this.downloadTask.onResult(response == null ? "" : (String) response, true);
   }

   @Override
   public Object onReadResponse(HttpResponse response) throws RequestException {
      BoosterConfig config = (BoosterConfig) response.body;
      // Bytes are decoded with the platform default charset; absent data yields null, which
      // onResponse maps to "".
      return config.data != null ? new String(config.data) : null;
   }
}
