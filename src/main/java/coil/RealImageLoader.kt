/*
 * Loads images into targets. Construction builds a component registry from the given one plus
 * built-in mappers, keyers, fetchers and a bitmap decoder, and keeps its interceptors followed by
 * a LoadInterceptor. enqueue launches a load and returns a handle, while execute suspends until
 * the result is ready. Both enqueue and execute for non-view targets reach executeRequest, which
 * attaches a lifecycle delegate, rebuilds the request with this loader's defaults, loads on the
 * request's dispatcher and gives success or error to the target.
 */
package coil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.foundation.lazy.layout.r_2
import androidx.compose.runtime.v1_2
import coil.request.BaseRequestDelegate
import coil.request.RequestDelegate
import coil.request.ViewTargetRequestDelegate
import coil.target.GenericViewTarget
import collect.ImmutableLists
import contexts.ContextSupport
import decoding.BitmapDecoderFactory
import engine.LoadBlock
import engine.LoadInterceptor
import fetching.HttpFetcherFactory
import fetching.SourceFetcherFactory
import http.HttpAddress
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import keying.FileKeyer
import keying.UriKeyer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loader.request.ImageLoadContinuation
import mapping.DataMapper
import registry.RegistryBuilder
import requests.LoadError
import requests.LoadRequest
import requests.LoadResult
import requests.LoadSuccess
import requests.NullDataException
import requests.RequestDefaults
import requests.RequestHandle
import support.RequestSupport
import targets.ImageTarget
import transitions.NoTransition
import transitions.TransitionTarget
import util.DrawableLookup
import util.LoaderOptions
import util.SystemCallbacks
import util.ViewRequestManagers

public class RealImageLoader(
    public val applicationContext: Context,
    public val referenceCountPolicy: RequestDefaults,
    public val memoryCache: Lazy<*>,
    diskCache: Lazy<*>,
    callFactory: Lazy<*>,
    components: ComponentRegistry,
    public val defaults: LoaderOptions,
) {

    /**
     * SupervisorJob keeps one failed load from cancelling the scope or other loads, and
     * Dispatchers.Main.immediate skips a re-dispatch when launched on the main thread.
     */
    public val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + LoaderExceptionHandler(this))

    public val requestService: RequestSupport

    /**
     * Assembled in init from the constructor's registry plus the built-in entries, with each list
     * passed through ImmutableLists.copyOf.
     */
    public val components: ComponentRegistry

    /**
     * Holds the registry's interceptors with a LoadInterceptor appended, so the loader's own
     * interceptor is always last.
     */
    public val tasks: List<Any?>

    init {
        val systemCallbacks = SystemCallbacks(this)
        requestService = RequestSupport(this, systemCallbacks)
        // Seeds the builder with the registry passed to the constructor, and the built-in entries
        // below are added to it.
        val builder = RegistryBuilder(components)
        builder.addMapper(DataMapper(2), HttpAddress::class.java)
        builder.addMapper(DataMapper(5), String::class.java)
        builder.addMapper(DataMapper(1), Uri::class.java)
        builder.addMapper(DataMapper(4), Uri::class.java)
        // javaObjectType gives java.lang.Integer, the class of boxed Int request data, rather than
        // the primitive int class.
        builder.addMapper(DataMapper(3), Int::class.javaObjectType)
        builder.addMapper(DataMapper(0), ByteArray::class.java)
        val uriKeyer = UriKeyer()
        val keyers = builder.keyers
        keyers.add(Pair(uriKeyer, Uri::class.java))
        val fileKeyer = FileKeyer(defaults.addLastModifiedToKey)
        keyers.add(Pair(fileKeyer, File::class.java))
        // The call factory and disk cache are passed on as Lazy values and are not read here.
        builder.addFetcher(HttpFetcherFactory(callFactory, diskCache, defaults.respectCacheHeaders), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(5), File::class.java)
        builder.addFetcher(SourceFetcherFactory(0), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(3), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(6), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(4), Drawable::class.java)
        builder.addFetcher(SourceFetcherFactory(1), Bitmap::class.java)
        builder.addFetcher(SourceFetcherFactory(2), ByteBuffer::class.java)
        val decoderFactory = BitmapDecoderFactory(defaults.decoderParallelism, defaults.exifOrientationPolicy)
        val decoders = builder.decoders
        decoders.add(decoderFactory)
        val interceptors = ImmutableLists.copyOf(builder.interceptors)
        this.components = ComponentRegistry(
            interceptors,
            ImmutableLists.copyOf(builder.mappers),
            ImmutableLists.copyOf(keyers),
            ImmutableLists.copyOf(builder.fetchers),
            ImmutableLists.copyOf(decoders),
        )
        tasks = interceptors + LoadInterceptor(this, systemCallbacks, requestService)
        AtomicBoolean(false)
    }

    @Suppress("UNCHECKED_CAST")
    public fun enqueue(request: LoadRequest): RequestHandle {
        // Type 1 waits for the lifecycle to start. The launch returns at once and the load
        // continues in scope.
        val job = ImageLoadContinuation(this, request, 1)
        val launched = scope.launch(block = job as suspend CoroutineScope.() -> Unit)
        val target = request.target
        if (target is GenericViewTarget<*>) {
            // View targets get the handle from their view's request manager. Every other target
            // gets a new RequestHandle on the launched load.
            return ViewRequestManagers.forView(target.d()).currentDisposable()
        }
        return RequestHandle(1, launched)
    }

    /**
     * Suspends the caller until the load ends. View targets run a LoadBlock in a child
     * coroutineScope. Other targets switch to Dispatchers.Main.immediate and run executeRequest
     * with type 1, which does not wait for the lifecycle to start.
     */
    @Suppress("UNCHECKED_CAST")
    public suspend fun execute(request: LoadRequest): Any? {
        if (request.target is GenericViewTarget<*>) {
            return coroutineScope(LoadBlock(request, this, 17) as suspend CoroutineScope.() -> Any?)
        }
        return withContext(Dispatchers.Main.immediate, ImageLoadContinuation(this, request, 3))
    }

    companion object {
        /**
         * Runs one load and returns its LoadResult. Type 0 suspends until the request's lifecycle
         * is started, and other types do not. Every failure except cancellation becomes an error
         * result, and delegate.complete runs whatever the try block's outcome.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public suspend fun executeRequest(
            imageLoader: RealImageLoader,
            request: LoadRequest,
            type: Int,
        ): LoadResult {
            val job = coroutineContext.job
            val lifecycle = request.lifecycle
            val target = request.target
            val delegate: RequestDelegate = if (target is GenericViewTarget<*>) {
                // View targets get a delegate that also holds the target and the loader read from
                // requestService, cast to RealImageLoader.
                ViewTargetRequestDelegate(
                    imageLoader.requestService.imageLoader as RealImageLoader,
                    request,
                    target,
                    lifecycle,
                    job,
                )
            } else {
                BaseRequestDelegate(lifecycle, job)
            }
            delegate.b()
            val builder = LoadRequest.newBuilder(request)
            // The rebuilt request takes referenceCountPolicy as its defaults and has resolvedValue
            // reset to null, whatever the incoming request held.
            builder.defaults = imageLoader.referenceCountPolicy
            builder.resolvedValue = null
            val finalRequest = builder.build()
            val eventListener = EventListener.NONE
            val result = try {
                // A request whose data is the NULL_DATA marker fails here before the delegate
                // starts, and the catch below turns the exception into an error result for the
                // target.
                if (finalRequest.data === RequestHandle.NULL_DATA) {
                    throw NullDataException("The request's data is null.")
                }
                delegate.start()
                if (type == 0) {
                    ContextSupport.awaitStarted(finalRequest.lifecycle)
                }

                // Reading the lazy value creates the memory cache before loading.
                imageLoader.memoryCache.value
                val placeholder = DrawableLookup.resolve(finalRequest, finalRequest.placeholderResId)
                finalRequest.target?.onStart(placeholder)
                val size = finalRequest.sizeResolver.resolve()
                // The load runs in LoadBlock on the request's dispatcher, and withContext resumes
                // on the caller's context with its result.
                val loaded: LoadResult = withContext(
                    finalRequest.dispatcher,
                    LoadBlock(finalRequest, imageLoader, size, eventListener, 4)
                        as suspend CoroutineScope.() -> LoadResult,
                )
                if (loaded is LoadSuccess) {
                    val successTarget = finalRequest.target
                    val successRequest = loaded.request
                    val drawable = loaded.drawable
                    // A non-transition target gets onSuccess directly, or nothing when it is null.
                    // A TransitionTarget gets onSuccess only when the factory returns
                    // NoTransition; otherwise the transition runs instead.
                    if (successTarget !is TransitionTarget) {
                        successTarget?.onSuccess(drawable)
                    } else {
                        val transition = successRequest.transitionFactory.create(successTarget, loaded)
                        if (transition !is NoTransition) {
                            transition.run()
                        } else {
                            successTarget.onSuccess(drawable)
                        }
                    }
                } else {
                    if (loaded !is LoadError) {
                        // A result that is neither LoadSuccess nor LoadError throws here, and the
                        // catch turns the throw into an error result.
                        throw androidx.emoji2.text.flatbuffer.a_2()
                    }
                    handleError(loaded, finalRequest.target, eventListener)
                }
                loaded
            } catch (throwable: Throwable) {
                try {
                    // Cancellation propagates to the caller. Any other failure, including one from
                    // a target callback, becomes an error result that is delivered and returned.
                    if (throwable is CancellationException) {
                        throw throwable
                    }
                    val errorResult = RequestSupport.errorResult(finalRequest, throwable)
                    handleError(errorResult, finalRequest.target, eventListener)
                    return errorResult
                } finally {
                    // Runs on both the rethrow path and the error-return path, while the success
                    // path calls complete after the try.
                    delegate.complete()
                }
            }
            delegate.complete()
            return result
        }

        /**
         * Delivers errors the same way as success: plain targets get onError and a null target
         * gets nothing. A TransitionTarget gets onError only for NoTransition; otherwise the
         * transition runs.
         */
        @JvmStatic
        public fun handleError(
            drawableResult: LoadError,
            target: ImageTarget?,
            eventListener: EventListener,
        ) {
            val request = drawableResult.request
            val drawable = drawableResult.drawable
            if (target !is TransitionTarget) {
                target?.onError(drawable)
            } else {
                val transition = request.transitionFactory.create(target, drawableResult)
                if (transition !is NoTransition) {
                    transition.run()
                } else {
                    target.onError(drawable)
                }
            }
        }
    }
}
