package diag.report;

import android.util.Log;

import com.tencent.tddiag.protocol.LoggerAdapter;

import interceptor.InterceptorChain;

import java.io.IOException;

import network.HttpResponse;
import network.RequestInterceptor;
import network.RequestUrl;

import request.HttpRequest;

import runtime.Intrinsics;

public final class RetryInterceptor implements RequestInterceptor {
   public int retryCount;
   public final int maxRetries;

   public RetryInterceptor(int maxRetries) {
      this.maxRetries = maxRetries;
   }

   @Override
   public final HttpResponse intercept(InterceptorChain chain) {
      try {
         HttpRequest request = chain.request;

         while(true) {
            int attempt = this.retryCount;
            if (attempt > 0) {
               // Waits 5 seconds per failed attempt before trying again
               long delay = attempt * 5000L;
               StringBuilder builder = new StringBuilder();
               builder.append("retry ");
               builder.append(this.retryCount);
               builder.append(" for ");
               builder.append((RequestUrl)request.url);
               builder.append("");
               builder.append(delay);
               builder.append("");
               String message = builder.toString();
               Intrinsics.checkNotNull("msg", message);
               LoggerAdapter logger = com.bumptech.glide.h_2.b_3;
               if (logger != null) {
                  logger.printDiagnoseLog("tddiag.retry", message, null);
               } else {
                  Log.i("tddiag.retry", message);
               }

               Thread.sleep(delay);
            }

            try {
               return chain.proceed(request);
            } catch (IOException e) {
               if (++this.retryCount >= this.maxRetries) {
                  throw e;
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
