/*
 * OkHttp interceptor that retries a request when it fails with IOException, logging each retry and
 * sleeping longer before each new attempt. maxRetries counts all attempts, including the first.
 */
package diag.report;

import android.util.Log;

import com.tencent.tddiag.protocol.LoggerAdapter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor implements Interceptor {
   public int retryCount;
   public final int maxRetries;

   /**
    * Example with 3: try, wait 5 s, try, wait 10 s, try, then rethrow the third IOException. With
    * 1 or less, the first IOException is rethrown at once.
    */
   public RetryInterceptor(int maxRetries) {
      this.maxRetries = maxRetries;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) {
      try {
         Request request = chain.request();
         int retryCount = 0;

         // The same request object is sent on every attempt, and any exception other than
         // IOException from proceed ends the loop at once.
         while(true) {
            int attempt = retryCount;
            if (attempt > 0) {
               // Waits 5 seconds per failed attempt before trying again
               long delay = attempt * 5000L;
               StringBuilder builder = new StringBuilder();
               builder.append("retry ");
               builder.append(retryCount);
               builder.append(" for ");
               builder.append(request.url());
               builder.append("");
               builder.append(delay);
               builder.append("");
               String message = builder.toString();
               Intrinsics.checkNotNullParameter(message, "msg");
               LoggerAdapter logger = DiagCore.loggerAdapter;
               if (logger != null) {
                  logger.printDiagnoseLog("tddiag.retry", message, null);
               } else {
                  Log.i("tddiag.retry", message);
               }

               // Blocks the calling thread. An interrupt raises InterruptedException, which the
               // outer catch rethrows unchanged.
               Thread.sleep(delay);
            }

            try {
               return chain.proceed(request);
            } catch (IOException e) {
               // retryCount counts the failures so far, so the next pass of the loop both logs it
               // and scales the delay by it.
               if (++retryCount >= this.maxRetries) {
                  throw e;
               }
            }
         }
      } catch (Throwable thrown) {
         // Rethrows checked exceptions without wrapping them, so callers see the original
         // IOException.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
