/*
 * Builds diagnostic reports and hands them to a background executor. Static lazy fields hold the
 * executor, test-mode switch, app key, guid, install id and device info, and each is created on
 * first use from a ValueProvider initializer. reportPackResult and reportUploadResult turn an
 * UploadTask outcome into a map of status, cost, source and reason fields and then call report.
 * report adds a flag word describing the calling context and queues a ReportRunnable, which reads
 * these same static fields when it builds the request. escape is applied to values so that '$'
 * inside a value stays distinct from the list separator.
 */
package diag.report;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Debug;
import android.os.Looper;
import android.os.SystemClock;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;
import collections.MapUtils;

import com.tencent.tddiag.upload.UploadTask;

import fn.JsonUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import provider.ValueProvider;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

public final class DiagReporter {
   /**
    * Android API level as a decimal string, for example "33", captured once when the class loads.
    */
   public static final String sdkVersion;
   public static final Lazy executor;
   public static final Lazy testMode;
   public static final Lazy appKey;
   /**
    * Unlike the other lazies this one is not final, so it can be replaced before a queued report
    * reads it.
    */
   public static Lazy guid;
   public static final Lazy installId;
   public static final Lazy deviceInfo;
   /**
    * Mutable and read by each report task only when it runs, so a change also affects reports that
    * are queued but not yet sent.
    */
   public static String deviceTdid;

   static {
      sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
      executor = LazyKt.lazy(ValueProvider.h);
      testMode = LazyKt.lazy(ValueProvider.k);
      appKey = LazyKt.lazy(ValueProvider.appKeyInit);
      guid = LazyKt.lazy(ValueProvider.guidInit);
      installId = LazyKt.lazy(ValueProvider.l);
      deviceInfo = LazyKt.lazy(ValueProvider.g);
      deviceTdid = "";
   }

   // Escapes '$' in the value; list elements are escaped one by one and joined with '$'.
   public static final String escape(Object value) {
      if (value instanceof List) {
         // A limit of -1 means no element is dropped, and each element goes through
         // String.valueOf, so null elements become "null". Example: ["a$", "b"] gives "a\$$b".
         return CollectionsKt.joinToString((Iterable) value, "$", "", "", -1, "...", DispatchLambda.escapeDollar);
      }

      // A non-list value must not be null, because toString is called on it directly.
      return StringUtils.replace(value.toString(), "$", "\\$");
   }

   // Flags: 1 = not on the main thread, 2 = debugger attached, 4 = test mode or monkey run.
   public static void report(int code, Map params) {
      int flags;
      Looper mainLooper = Looper.getMainLooper();
      Intrinsics.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");
      boolean testing = true;
      if (mainLooper.getThread() == Thread.currentThread()) {
         flags = 1;
      } else {
         flags = 0;
      }

      // Flips the bit so that 1 means off the main thread: the main thread gives 1 and then 0, and
      // a worker thread gives 0 and then 1.
      flags ^= 1;

      if (Debug.isDebuggerConnected()) {
         flags |= 2;
      }

      // testing stays true if either the lazy test-mode flag or the monkey check holds. Example:
      // off the main thread, with a debugger attached and no testing, the flags are 1|2 = 3.
      if (!((Boolean) testMode.getValue()).booleanValue() && !ActivityManager.isUserAMonkey()) {
         testing = false;
      }

      if (testing) {
         flags |= 4;
      }

      ((ThreadPoolExecutor) executor.getValue()).execute(new ReportRunnable(flags, code, params));
   }

   /**
    * Reports a packing outcome under code 513. message must be non-null, or the Kotlin check
    * throws before anything is queued.
    */
   public static void reportPackResult(boolean success, UploadTask task, int errorCode, String message) {
      Intrinsics.checkNotNullParameter(message, "msg");
      Pair status = new Pair("status", success ? 1 : 0);
      // Milliseconds since packing began on the elapsedRealtime clock, so task.getPackStartTime
      // must come from that same clock.
      Pair cost = new Pair("cost", SystemClock.elapsedRealtime() - task.getPackStartTime());
      int uploadType = task.uploadType;
      int source;
      // Upload types 1, 2 and 3 pass through unchanged, and any other value becomes 0.
      if (uploadType != 1) {
         if (uploadType != 2) {
            if (uploadType != 3) {
               source = 0;
            } else {
               source = 3;
            }
         } else {
            source = 2;
         }
      } else {
         source = 1;
      }

      Pair sourceParam = new Pair("source", source);
      Pair taskId = new Pair("task_id", String.valueOf(task.taskKey));
      int reason;
      // Success always reports reason 0. On failure, error codes 2 and 3 keep their value, 5
      // becomes 1, and anything else becomes 0.
      if (!success) {
         if (errorCode == 2) {
            reason = 2;
         } else if (errorCode == 3) {
            reason = 3;
         } else if (errorCode == 5) {
            reason = 1;
         } else {
            reason = 0;
         }
      } else {
         reason = 0;
      }

      Pair extra1 = new Pair("extra1", reason);
      Pair extra2 = new Pair("extra2", task.getZipSize());
      Pair extra3 = new Pair("extra3", task.retryCount);
      // The message goes through JsonUtils.truncate with 500 before it is sent.
      Pair extra4 = new Pair("extra4", JsonUtils.truncate(500, message));
      report(513, MapUtils.mapOf(status, cost, sourceParam, taskId, extra1, extra2, extra3, extra4));
   }

   /**
    * Reports an upload outcome under code 514, with the same common fields as reportPackResult
    * plus upload_type.
    */
   public static void reportUploadResult(boolean success, UploadTask task, int errorCode, String message) {
      Intrinsics.checkNotNullParameter(message, "msg");
      Pair status = new Pair("status", success ? 1 : 0);
      Pair cost = new Pair("cost", SystemClock.elapsedRealtime() - task.getUploadStartTime());
      int uploadType = task.uploadType;
      int source;
      if (uploadType != 1) {
         if (uploadType != 2) {
            if (uploadType != 3) {
               source = 0;
            } else {
               source = 3;
            }
         } else {
            source = 2;
         }
      } else {
         source = 1;
      }

      Pair sourceParam = new Pair("source", source);
      Pair taskId = new Pair("task_id", String.valueOf(task.taskKey));
      int multipart;
      // upload_type is 1 for a multipart upload (any parts at all) and 0 otherwise.
      if (task.getPartCount() > 0) {
         multipart = 1;
      } else {
         multipart = 0;
      }

      Pair uploadTypeParam = new Pair("upload_type", multipart);
      int reason;
      // The reason checks run in order and the first match wins: -2 gives 9, 1 gives 2, a missing
      // ticket gives 3, a blank URL prefix gives 4, fewer than two parts gives 8, no etag list
      // gives 5, any null or empty etag gives 6, and all etags present gives 7. Example: a failure
      // with error 0, a ticket, a prefix, 3 parts and etags ["x", ""] gives 6.
      if (success) {
         reason = 0;
      } else if (errorCode == -2) {
         reason = 9;
      } else if (errorCode == 1) {
         reason = 2;
      } else if (task.getTicket() == null) {
         reason = 3;
      } else {
         String urlPrefix = task.getUrlPrefix();
         if (urlPrefix != null && urlPrefix.length() != 0) {
            if (task.getPartCount() < 2) {
               reason = 8;
            } else if (task.getEtagList() != null) {
               String[] etagList = task.getEtagList();
               if (etagList == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               int count = etagList.length;
               int index = 0;

               // Stops at the first null or empty etag, and reaching the end of the array means
               // every part has one.
               while(true) {
                  if (index >= count) {
                     reason = 7;
                     break;
                  }

                  String etag = etagList[index];
                  if (etag == null || etag.length() == 0) {
                     reason = 6;
                     break;
                  }

                  ++index;
               }
            } else {
               reason = 5;
            }
         } else {
            reason = 4;
         }
      }

      Pair extra1 = new Pair("extra1", reason);
      Pair extra2 = new Pair("extra2", task.getZipSize());
      Pair extra3 = new Pair("extra3", task.retryCount);
      Pair extra4 = new Pair("extra4", JsonUtils.truncate(500, message));
      report(514, MapUtils.mapOf(status, cost, sourceParam, taskId, uploadTypeParam, extra1, extra2, extra3, extra4));
   }
}
