package app.diag

import android.util.Log
import com.tencent.tddiag.protocol.LoggerAdapter
import diag.report.DiagCore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * retryCount is counted per intercept call, so it does not carry over between calls. maxRetry
 * counts attempts: with 3, waits of 5000 and 10000 ms come before the third failure is rethrown.
 * With 1 or less, the first failure is rethrown at once.
 */
class RetryInterceptor(private val maxRetry: Int) : Interceptor {
    private var retryCount = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var retryCount = 0
        while (true) {
            if (retryCount > 0) {
                val sleepTime: Long = retryCount * 5000L
                val msg: String = "retry " + retryCount + " for " + request.url + " in " + sleepTime + "ms"
                val loggerAdapter: LoggerAdapter? = DiagCore.loggerAdapter
                if (loggerAdapter != null) {
                    loggerAdapter.printDiagnoseLog("tddiag.retry", msg, null)
                } else {
                    Log.i("tddiag.retry", msg)
                }
                // The sleep blocks the calling thread, and an interrupt escapes intercept as
                // InterruptedException.
                Thread.sleep(sleepTime)
            }
            try {
                return chain.proceed(request)
            } catch (ioe: IOException) {
                retryCount++
                if (retryCount >= maxRetry) {
                    throw ioe
                }
            }
        }
    }
}
