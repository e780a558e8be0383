/*
 * Background task whose kind picks one of three jobs. Kind 0 is built by DiagReporter.report: it
 * combines the flags, report code and parameter map with values read from DiagReporter's static
 * fields into a GET URL, sends it with OkHttp and logs the HTTP status. Kind 1 forwards upload
 * progress as a percentage to an UploadListener. Any other kind passes the two ints to a
 * SignalCall's onResponse. first, second and target mean different things for each kind, so the
 * constructor arguments and the kind must agree.
 */
package diag.report;

import android.net.Uri;
import android.util.Log;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

import com.dallevex.lorvavel.core.SignalCall;

import com.tencent.tddiag.protocol.DeviceInfoAdapter;
import com.tencent.tddiag.protocol.LoggerAdapter;
import com.tencent.tddiag.protocol.UploadListener;

import java.io.IOException;
import java.util.Map;

import kotlin.math.MathKt;

import okhttp3.Request;
import okhttp3.Response;




import kotlin.jvm.internal.Intrinsics;

public final class ReportRunnable implements Runnable {
   // 0 sends a report, 1 forwards upload progress, anything else delivers a call result
   public final int kind;
   public final Object target;
   public final int first;
   public final int second;

   /**
    * General constructor, where target must match what run casts it to for the given kind.
    */
   public ReportRunnable(int first, int second, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   /**
    * Report constructor: first holds the flag word, second the report code and target the map of
    * extra query parameters.
    */
   public ReportRunnable(int first, int second, Map target) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            try {
               // Appends the fixed identity parameters. The app key is escaped, but guid is
               // appended as it is.
               Uri.Builder builder = Uri.parse("").buildUpon().appendQueryParameter("attaid", "").appendQueryParameter("token", "").appendQueryParameter("", "Android").appendQueryParameter("", DiagReporter.escape((String) DiagReporter.appKey.getValue())).appendQueryParameter("", (String) DiagReporter.guid.getValue()).appendQueryParameter("sdk", "0.4.11");
               Lazy deviceInfo = DiagReporter.deviceInfo;
               builder = builder.appendQueryParameter("", DiagReporter.escape(((DeviceInfoAdapter) deviceInfo.getValue()).getBrand() + "" + ((DeviceInfoAdapter) deviceInfo.getValue()).getModel())).appendQueryParameter("", DiagReporter.sdkVersion).appendQueryParameter("tdid", DiagReporter.escape(DiagReporter.deviceTdid)).appendQueryParameter("insid", (String) DiagReporter.installId.getValue()).appendQueryParameter("", String.valueOf(this.first)).appendQueryParameter("code", String.valueOf(this.second));
               // Extra parameters are appended in the map's iteration order. Keys must be Strings,
               // and values are escaped, with lists joined by '$'.
               for (Map.Entry<?, ?> entry : ((Map<?, ?>) this.target).entrySet()) {
                  builder.appendQueryParameter((String) entry.getKey(), DiagReporter.escape(entry.getValue()));
               }

               String url = builder.build().toString();
               Intrinsics.checkNotNullExpressionValue(url, "Uri.parse(\"https://h.tra\u2026              .toString()");
               Request.Builder record = new Request.Builder();
               record.url(url);
               record.get();
               Request request = record.build();

               try {
                  // A new OkHttpClient is built for each report, and the call runs synchronously
                  // on this worker thread.
                  Response response = new OkHttpClient.Builder().build().newCall(request).execute();
                  try {
                     String message = "report " + url + " code=" + response.code();
                     Intrinsics.checkNotNull(message, "msg");
                     // Logs through DiagCore.loggerAdapter when one is set and falls back to
                     // logcat otherwise.
                     LoggerAdapter logger = DiagCore.loggerAdapter;
                     if (logger != null) {
                        logger.printDiagnoseLog("tddiag.report", message, null);
                     } else {
                        Log.i("tddiag.report", message);
                     }
                  } catch (Throwable e) {
                     // The response and the error are passed to a helper before the error is
                     // rethrown, so the close below runs only on the normal path.
                     com.bumptech.glide.f.i(response, e);
                     throw e;
                  }

                  response.close();
               } catch (IOException e) {
                  String message = "report " + url + " error";
                  Intrinsics.checkNotNull(message, "msg");
                  LoggerAdapter logger = DiagCore.loggerAdapter;
                  if (logger != null) {
                     logger.printDiagnoseLog("tddiag.report", message, e);
                     return;
                  }

                  Log.e("tddiag.report", message, e);
               }
            } catch (Throwable e) {
               // Any other failure while building or sending is rethrown unless the checked static
               // flag is exactly Boolean.FALSE; a null flag also rethrows.
               if (!Intrinsics.areEqual(com.bumptech.glide.e_2.a, Boolean.FALSE)) {
                  throw sneakyThrow(e);
               }

               e.printStackTrace();
            }
            return;
         case 1:
            ((UploadListener) this.target).onProgress(MathKt.roundToInt((float) this.first / (float) this.second * (float) 100));
            return;
         default:
            ((SignalCall) this.target).onResponse(this.first, null, this.second);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
