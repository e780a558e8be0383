/*
 * Suspending helpers around the splash screen. One binds a user to a session before running a
 * callback on the session's scope, and one wraps a timeout into a DurationHolder for a callback.
 * Another waits for a Job before running a callback, one builds and loads an ad request, and one
 * loads an image off the main thread to use as a view background.
 */
package app.splash2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import ads.AdLoadCall
import ads.AdLoadParams
import app.dispatch3.AdRequestBuilder
import ads.DurationHolder
import app.carrier.RepositoryHolder
import app.config.TimeoutConfig
import app.image.ImageOptionsBuilder
import app.image.ImageRequestBuilder
import app.brawl.tagdialog.TagDialogHolder
import events.EventSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun attachUser(
    receiver: SplashUserState,
    input: SessionState,
    callback: suspend (AnimationScope) -> Unit,
) {
    input.user = receiver
    val output = input.scope
    callback(output)
}

suspend fun runWithDuration(
    receiver: suspend (EventSink, DurationHolder) -> Unit,
    sink: EventSink,
    timeout: TimeoutConfig,
) {
    val duration = DurationHolder(timeout.timeoutMs)
    receiver(sink, duration)
}

suspend fun joinThenRun(
    scope: CoroutineScope,
    holder: Job,
    callback: suspend (CoroutineScope) -> Unit,
) {
    // join returns once the job completes, whether normally or by cancellation, and only then does
    // the callback run.
    holder.join()
    callback(scope)
}

suspend fun loadAd(holder: RepositoryHolder, params: AdLoadParams, context: Long): Any? {
    val adLoader = holder.adLoader
    val request = AdRequestBuilder(params, context, null, 12)
    val adCall = AdLoadCall(request, null, 1)
    return adLoader.load(adCall)
}

suspend fun refreshBackground(context: Context, url: String, target: ViewGroup) {
    val request = ImageRequestBuilder(context).build()
    val options = ImageOptionsBuilder(context)
    options.url = url
    options.cacheEnabled = false
    val options2 = options.build()
    // Loading runs on the IO dispatcher, and the result is assigned back on the caller's context.
    val drawable: Drawable? = withContext(Dispatchers.IO) {
        request.execute(options2)
    }
    // A null drawable is logged and leaves the current background unchanged.
    if (drawable == null) {
        val message = "refreshBg: drawable is null."
        TagDialogHolder.logger.logRaw(5, message)
        return
    }
    target.background = drawable
}
