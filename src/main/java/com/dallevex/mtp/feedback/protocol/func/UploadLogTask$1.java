/*
 * Asks for the upload range of a feedback id, then either starts the log upload or ends the flow
 * by reporting through the task's callback. An error or a status of 1 posts a message and a
 * numeric code via MainThreadPoster. Any other status stores the range on the task and hands off
 * to an UploadRunnable on a shared executor.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;

import feedback.ExecutorHolder;
import feedback.MainThreadPoster;
import app.log.LogHolder;
import request.RequestException;
import transport.BaseTransporter;

import java.util.Locale;

class UploadLogTask$1 extends GetUploadLogRange {

   final UploadLogTask uploadLogTask;


   public UploadLogTask$1(UploadLogTask uploadLogTask, String fbId) {
      super(fbId);
      this.uploadLogTask = uploadLogTask;
   }

   @Override
   public void onError(RequestException e, BaseTransporter transporter) {
      super.onError(e, transporter);
      LogHolder.app.logInfoTag("UploadLogTask", "GetUploadLogRange error msg=" + e.toString());
      String msg = "GetUploadLogRange error msg=" + e.toString();
      MainThreadPoster.postMessage(this.uploadLogTask.callback, msg);
      // Code 20002 marks a failed range request, apart from the 10003 sent when the status is 1.
      MainThreadPoster.postCallback(this.uploadLogTask.callback, 20002, msg);
   }

   @Override
   public void onResponse(LogUploadRangeRsp rsp, boolean cached) {
      String format = "GetUploadLogRange sucess fbId %s, slogUploadRangeRsp : %s";
      String logMsg = String.format(Locale.ENGLISH, format, this.uploadLogTask.fbId, rsp);
      LogHolder.app.logInfoTag("UploadLogTask", logMsg);
      if (rsp.getStatus() != 1) {
         // The range is written to the shared task before the runnable is submitted, because the
         // runnable gets only this object, not the range.
         this.uploadLogTask.range = rsp.getRange();
         ExecutorHolder.instance.executor.execute(new UploadRunnable(this));
      } else {
         // The posted message is the same text as the info log above.
         String msg = String.format(Locale.ENGLISH, format, this.uploadLogTask.fbId, rsp);
         MainThreadPoster.postMessage(this.uploadLogTask.callback, msg);
         MainThreadPoster.postCallback(this.uploadLogTask.callback, 10003, msg);
      }
   }
}
