// Roles of DelegateHolder that nothing builds or calls, set aside unchanged (out of the build).
package app.misc

import actions.ItemHandler
import app.media.SizeRules
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.credentials.exceptions.GetCredentialException
import anim.FloatSpec
import anim.FloatSpecs
import anim.FloatSpring
import binding.ComposeContentBinder
import category.DeviceCategories
import coil.memory.MemoryCache
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.measurement.AppMeasurementReceiver
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.seldenia.booster.dto.LoginVerifyRes
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.HttpCallback
import com.seldenia.booster.utils.HttpResult
import com.seldenia.booster.utils.SessionStore
import continuations.ActiveContinuation
import credentials.CredentialCallback
import credentials.CredentialResponse
import descriptors.TypeDescriptor
import enums.EnumOrdinal
import java.io.File
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kc.LoadListener
import kc.LoaderCore
import kotlin.math.abs
import loginflow.LoginResultHandler
import matching.ObjectPredicate
import mc.LoadSource
import org.json.JSONException
import org.json.JSONObject
import provision.InstanceHolder
import qc.InterceptChain
import net.jalvovia.StateListener
import cache2.CacheKeyer
import scaling.DecodeMath
import schema.SchemaKey
import sd.DeviceContext
import sk.FileListener
import sk.FileTask
import subtitles.CueTimeline
import app.monitor5.ServiceHub
import tc.BitmapMemoryCache
import tc.CachedBitmap
import tm.BitmapChecks
import ui.RequestCallback
import ui.SessionState
import ads.bridge.JsonHolder
import ads.bridge.JsonListener
import values.LongSource
import vc.ImageLoadRequest
import vc.LoadOptions
import vc.LoadSuccess
import vm.ValueProvider
import vp.CategoryMap
import vp.ViewJson
import wc.ImageSize
import wc.PixelDimension
import wc.ScaleMode
import wm.ContextClient
import xl.AppSettingsData
import booster.request.RequestManagerType
import app.brawl.hook.ActivityHook

/**
 * Holds one untyped delegate and implements many callback interfaces over it. Each method casts
 * delegate to the one type it expects, so only the methods that match the object passed at
 * construction can run; the others throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class DelegateHolderRoles(@JvmField val delegate: Any?) :
    SuccessContinuation<Any?, Void>,
    CredentialCallback,
    FileListener,
    RequestCallback,
    JsonListener,
    FloatSpecs,
    ValueProvider,
    CueTimeline,
    HttpCallback,
    ItemHandler,
    ObjectPredicate,
    LongSource {

    /**
     * The second argument is discarded and only delegate is stored.
     */
    constructor(delegate: Any?, unused: Any?) : this(delegate)

    /**
     * checkNotNull throws NullPointerException for a null receiver; otherwise the receiver itself
     * becomes the delegate.
     */
    constructor(receiver: AppMeasurementReceiver) : this(Preconditions.checkNotNull(receiver))

    // Kind 19 holds the descriptor cache; every other kind holds a listener set.
    constructor(kind: Int) : this(
        if (kind == 19) ConcurrentHashMap<TypeDescriptor, Map<SchemaKey, Any>>(16) else LinkedHashSet<StateListener>()
    )

    /**
     * The two floats and a fixed third argument of 0.01f go into one FloatSpring, which get(index)
     * returns for every index.
     */
    constructor(primary: Float, secondary: Float) : this(FloatSpring(primary, secondary, 0.01f))

    /**
     * Forwards all five arguments unchanged, so delegate must be a SessionState.
     */
    @Suppress("unused")
    override fun onRequestComplete(name: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (delegate as SessionState).handleResponse(name, status, error, body, headers)
    }

    @Suppress("unused")
    override fun onJson(payload: String?) {
        val holder = delegate as JsonHolder
        // TextUtils.isEmpty is true for both null and "", so either leaves holder.json as it was.
        if (!TextUtils.isEmpty(payload)) {
            try {
                // Malformed JSON is swallowed, and holder.json keeps its previous value.
                holder.json = JSONObject(payload)
            } catch (ignored: JSONException) {
            }
        }
    }


    @Suppress("unused")
    override fun currentValue(): Long {
        // The value comes straight from the ComposeContentBinder delegate with no conversion.
        return (delegate as ComposeContentBinder).value
    }

    /**
     * Returns the object from ViewJson.create with a single noOutputDevice flag added.
     */
    fun buildDeviceStatus(rootView: View): JSONObject {
        val deviceStatus: JSONObject = ViewJson.create(0, 0, 0, 0)
        var noOutputDevice = false

        val uiModeManager = DeviceContext.uiModeManager
        // DeviceCategories.television is used only when a UiModeManager exists and reports
        // television mode; in every other case, including a null manager, the literal 2 is used.
        val mode = if (uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            DeviceCategories.television
        } else {
            2
        }

        // The mode is turned into an index by EnumOrdinal.indexOf and looked up in
        // CategoryMap.ordinals; only the value 1 sets the flag.
        noOutputDevice = when (CategoryMap.ordinals[EnumOrdinal.indexOf(mode)]) {
            1 -> true
            else -> false
        }

        // If put fails, the error is logged and the object is returned without the key.
        try {
            deviceStatus.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
        }

        return deviceStatus
    }

    /**
     * The lock is this instance, the same one used by addListener and containsListener. Delegate
     * must be the LinkedHashSet built by the Int constructor with any kind other than 19.
     */
    @Suppress("unused")
    @Synchronized
    fun removeListener(listener: StateListener) {
        (delegate as LinkedHashSet<StateListener>).remove(listener)
    }

    /**
     * Each call wraps the holder's instance, cast to Context, in a new ContextClient.
     */
    override fun get(): Any {
        val context: Context = (delegate as InstanceHolder).instance as Context

        return ContextClient(context)
    }

    /**
     * The delegate list acts as a single cue group starting at time 0. Any non-negative time
     * returns the whole list, and a negative time returns an empty list.
     */
    override fun getCues(timeUs: Long): List<*> {
        when {
            timeUs >= 0 -> {
                return delegate as List<*>
            }

            else -> {
                return emptyList<Any?>()
            }
        }
    }

    /**
     * There is exactly one event, at time 0; any other index throws IllegalArgumentException from
     * require.
     */
    override fun getEventTime(index: Int): Long {
        require(index == 0)
        return 0
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * For a negative time, the event at 0 is still ahead, so its index 0 is returned. For any time
     * of 0 or more, -1 is returned because there is no later event. For example, -5 gives 0 and 0
     * gives -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val i = if (timeUs < 0) {
            0
        } else {
            -1
        }
        return i
    }

    /**
     * Null settings log a warning and return an already completed task. Otherwise the result is a
     * task from Tasks.whenAll that completes once both the logEvents task and the sendReports task
     * complete.
     */
    override fun then(o: Any?): Task<Void> {
        val settingsAppBuild = o as AppSettingsData?

        val reportSenderFactory = delegate as DeferredFactory

        if (settingsAppBuild == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
        } else {
            return Tasks.whenAll(
                HeaderNames.logEvents(reportSenderFactory.controller),
                reportSenderFactory.controller.reportSender.sendReports(null, reportSenderFactory.controller.worker.executor)
            )
        }

        return Tasks.forResult<Void>(null)
    }

    @Suppress("unused")
    @Synchronized
    fun addListener(listener: StateListener) {
        (delegate as LinkedHashSet<StateListener>).add(listener)
    }

    /**
     * Delegate must be the ConcurrentHashMap from kind 19. The result is null when either the
     * descriptor or the key is absent.
     */
    @Suppress("unused")
    fun lookupValue(descriptor: TypeDescriptor, key: SchemaKey): Any? {
        return (delegate as ConcurrentHashMap<TypeDescriptor, Map<SchemaKey, Any>>)[descriptor]?.get(key)
    }

    /**
     * A cached entry is returned only if memory reads are enabled, the key is found, the bitmap
     * config passes BitmapChecks, and the bitmap size fits the requested size and scale.
     */
    @Suppress("unused")
    fun findCachedBitmap(request: ImageLoadRequest, key: MemoryCache.Key, size: ImageSize, scale: ScaleMode): CachedBitmap? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }

        // A null cache makes the method return null.
        val memoryCache = (delegate as LoaderCore).memoryCache.value as BitmapMemoryCache?

        val cac = memoryCache?.let { it.strongCache.get(key) ?: it.weakCache.get(key) }
            ?: return null

        val bitmap = cac.bitmap
        // A null bitmap config is treated as ARGB_8888 for the validity check.
        val bitmapConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
        val isValid = if (BitmapChecks.isConfigValid(request, bitmapConfig)) {
            val isSampledExtra = cac.extras["coil#is_sampled"] as? Boolean ?: false

            // An ORIGINAL size request accepts only bitmaps that were not sampled down.
            if (size == ImageSize.ORIGINAL) {
                !isSampledExtra
            } else {
                // buildCacheKey records this extra only when transformations exist, and it then
                // requires an exact string match with the requested size.
                val cacheKeySize = key.extras["coil#transformation_size"]
                if (cacheKeySize != null) {
                    cacheKeySize == size.toString()
                } else {
                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height

                    // A dimension that is not in pixels becomes Int.MAX_VALUE, which the exact
                    // branch below treats as unconstrained.
                    val widthPx = if (size.width is PixelDimension) (size.width as PixelDimension).px else Int.MAX_VALUE
                    val heightPx = if (size.height is PixelDimension) (size.height as PixelDimension).px else Int.MAX_VALUE

                    val multiplier = DecodeMath.sizeMultiplier(bitmapWidth, bitmapHeight, widthPx, heightPx, scale)
                    val allowInexact = SizeRules.allowsInexactSize(request)

                    // A size within one pixel of the target is accepted before the multiplier checks.
                    run {
                        // With inexact sizes allowed, one axis within a pixel is enough. Otherwise
                        // both axes must be within a pixel, or be MIN_VALUE or MAX_VALUE.
                        if (allowInexact) {
                            // The multiplier is capped at 1.0 so the comparison never scales above
                            // the bitmap's size. For example, with a multiplier of 0.5, a width of
                            // 200 and widthPx 100: |100 − 0.5×200| = 0, so the entry is accepted.
                            val safeScale = if (multiplier > 1.0) 1.0 else multiplier

                            if (abs(widthPx - safeScale * bitmapWidth) <= 1.0 || abs(heightPx - safeScale * bitmapHeight) <= 1.0) {
                                return@run true
                            }
                        } else if ((widthPx == Int.MIN_VALUE || widthPx == Int.MAX_VALUE || abs(widthPx - bitmapWidth) <= 1) &&
                            (heightPx == Int.MIN_VALUE || heightPx == Int.MAX_VALUE || abs(heightPx - bitmapHeight) <= 1)
                        ) {
                            return@run true
                        }

                        // The fallback rejects the entry when an exact size is required and the
                        // multiplier is not 1.0, or when the multiplier is above 1.0 and the
                        // bitmap was sampled. For example, exact mode with a multiplier of 2 is
                        // rejected, and inexact mode with a multiplier of 0.5 is accepted.
                        !(multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampledExtra)
                    }
                }
            }
        } else {
            false
        }

        return if (isValid) cac else null
    }

    /**
     * Builds the memory cache key. The base string comes from the first matching keyer, parameter
     * tags and the transformation size are added as extras, and the result is null when no keyer
     * produces a key.
     */
    @Suppress("unused")
    fun buildCacheKey(request: ImageLoadRequest, data: Any, options: LoadOptions, listener: LoadListener): MemoryCache.Key? {
        val transformations = request.transformations

        val keyers = (delegate as LoaderCore).components.keyers

        var cacheKey: String? = null
        val size = keyers.size
        var index = 0
        while (index < size) {
            val (keyer, type) = keyers[index]

            // isAssignableFrom lets a keyer registered for a supertype match subclasses, so the
            // order of the keyers list decides priority.
            if (type.isAssignableFrom(data.javaClass)) {
                cacheKey = (keyer as CacheKeyer<Any>).key(data, options)

                // A matching keyer that returns null does not end the search; the loop moves on to
                // the next keyer.
                if (cacheKey != null) {
                    break
                }
            }

            index++
        }

        if (cacheKey == null) {
            return null
        }

        val localExtraTags = request.parameters.entries
        val tags: Map<String, String> = when {
            localExtraTags.isEmpty() -> {
                emptyMap()
            }
            else -> {
                // LinkedHashMap keeps the parameter order, and parameters without a memoryCacheKey
                // are left out.
                val _temp_myMap: MutableMap<String, String> = LinkedHashMap()

                for ((tagKey, value) in localExtraTags) {
                    val tag = value.memoryCacheKey
                    if (null != tag) {
                        _temp_myMap[tagKey] = tag
                    }
                }

                _temp_myMap
            }
        }

        // With no transformations and no tags, the key carries empty extras.
        if (transformations.isEmpty() && tags.isEmpty()) {
            return MemoryCache.Key(cacheKey, emptyMap())
        }

        val myExtras = tags.toMutableMap()
        if (transformations.isNotEmpty()) {
            // The size string stored here is the one findCachedBitmap compares against the
            // requested size.
            myExtras["coil#transformation_size"] = options.size.toString()
        }

        return MemoryCache.Key(cacheKey, myExtras)
    }

    @Suppress("unused")
    @Synchronized
    fun containsListener(listener: StateListener): Boolean {
        return (delegate as LinkedHashSet<StateListener>).contains(listener)
    }

    /**
     * Every file is recorded whatever the outcome. A failure clears the AtomicBoolean, and nothing
     * here sets it back to true.
     */
    override fun onFileProcessed(task: FileTask, file: File, success: Boolean) {
        val delegate = (delegate as ServiceHub)
        (delegate.secondary as HashSet<File>).add(file)
        if (!success) {
            (delegate.tertiary as AtomicBoolean).set(false)
        }
    }

    override fun get(index: Int): FloatSpec {
        return delegate as FloatSpring
    }

    /**
     * Attaches the ActivityHook argument to the Activity delegate.
     */
    @Suppress("unused")
    override fun handle(o: Any?) {
        (o as ActivityHook).attach(delegate as Activity)
    }

    /**
     * Class.isInstance returns false for null, so a null argument never matches.
     */
    override fun test(o: Any?): Boolean {
        return (delegate as Class<*>).isInstance(o)
    }

    /**
     * The exception is delivered only while the continuation is still active; otherwise the call
     * does nothing.
     */
    @Suppress("unused")
    fun resumeWithError(o: Any) {
        val e = (o as GetCredentialException)
        val delegate = (delegate as ActiveContinuation<Any?>)
        when {
            delegate.isActive -> {
                delegate.resumeWith(Result.failure(e))
            }

            else -> {
            }
        }
    }

    /**
     * Like resumeWithError, but delivers the response as a success only while the continuation is
     * active.
     */
    @Suppress("unused")
    fun resumeWithResult(o: Any) {
        val result = (o as CredentialResponse)
        val delegate = (delegate as ActiveContinuation<Any?>)
        when {
            delegate.isActive -> {
                delegate.resumeWith(Result.success(result))
            }

            else -> {
            }
        }
    }

    companion object {

        private const val TAG = "RequestManager"

        /**
         * Wraps the cached bitmap in a BitmapDrawable built with the request context's resources,
         * marked as coming from the memory cache. The disk key and sampled flag fall back to null
         * and false when the extras are missing or of another type, and a null chain counts as no
         * cached placeholder.
         */
        @JvmStatic
        fun createResult(chain: InterceptChain?, request: ImageLoadRequest, key: MemoryCache.Key, cached: CachedBitmap): LoadSuccess {
            val bitmap = cached.bitmap
            val drawable = BitmapDrawable(request.context.resources, bitmap)
            val from = LoadSource.MEMORY_CACHE
            val extraTags = cached.extras
            var diskCacheKey = extraTags["coil#disk_cache_key"] as? String
            var isSampled = (extraTags["coil#is_sampled"] as? Boolean) ?: false

            val isPlaceholderCached = chain != null && chain.isPlaceholderCached

            return LoadSuccess(
                drawable,
                request,
                from,
                key,
                diskCacheKey,
                isSampled,
                isPlaceholderCached,
            )
        }
    }
}
