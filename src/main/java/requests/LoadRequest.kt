package requests

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import coil.target.GenericViewTarget
import contexts.ContextSupport
import kotlinx.coroutines.CoroutineDispatcher
import targets.ImageTarget
import transitions.TransitionFactory

/**
 * One image load: what to load ([data]), where it goes ([target]) and how. Values the request
 * leaves unset come from [defaults]; the size resolver the build worked out is kept in
 * [resolvedValue] (a view target's size, else the source's own size).
 */
class LoadRequest private constructor(builder: Builder) {
    @JvmField val context: Context = builder.context
    @JvmField val data: Any = builder.data ?: RequestHandle.NULL_DATA
    @JvmField val target: ImageTarget? = builder.target
    @JvmField val defaults: RequestDefaults = builder.defaults
    @JvmField val resolvedValue: SizeResolver? =
        builder.resolvedValue?.takeIf { builder.target === builder.source?.target || it !== builder.source?.resolvedValue }
            ?: if (builder.sizeResolver == null) resolveSizeResolver(builder.target) else null
    @JvmField val lifecycle: Lifecycle? = builder.lifecycle ?: ContextSupport.lifecycleOf(builder.context)

    private val requestSizeResolver = builder.sizeResolver
    private val requestPlaceholderResId = builder.placeholderResId
    private val requestErrorResId = builder.errorResId
    private val requestDispatcher = builder.dispatcher
    private val requestTransitionFactory = builder.transitionFactory
    private val requestBitmapConfig = builder.bitmapConfig

    val sizeResolver: SizeResolver get() = requestSizeResolver ?: resolvedValue ?: SizeResolver.ORIGINAL
    val placeholderResId: Int get() = requestPlaceholderResId ?: defaults.placeholderResId
    val errorResId: Int get() = requestErrorResId ?: defaults.errorResId
    val dispatcher: CoroutineDispatcher get() = requestDispatcher ?: defaults.dispatcher
    val transitionFactory: TransitionFactory get() = requestTransitionFactory ?: defaults.transitionFactory
    val bitmapConfig: Bitmap.Config get() = requestBitmapConfig ?: defaults.bitmapConfig

    class Builder(@JvmField val context: Context) {
        @JvmField var data: Any? = null
        @JvmField var target: ImageTarget? = null
        @JvmField var lifecycle: Lifecycle? = null
        @JvmField var sizeResolver: SizeResolver? = null
        @JvmField var placeholderResId: Int? = null
        @JvmField var errorResId: Int? = null
        @JvmField var dispatcher: CoroutineDispatcher? = null
        @JvmField var transitionFactory: TransitionFactory? = null
        @JvmField var bitmapConfig: Bitmap.Config? = null
        @JvmField var defaults: RequestDefaults = RequestDefaults()
        @JvmField var resolvedValue: SizeResolver? = null
        internal var source: LoadRequest? = null

        internal constructor(request: LoadRequest) : this(request.context) {
            data = request.data
            target = request.target
            lifecycle = request.lifecycle
            sizeResolver = request.requestSizeResolver
            placeholderResId = request.requestPlaceholderResId
            errorResId = request.requestErrorResId
            dispatcher = request.requestDispatcher
            transitionFactory = request.requestTransitionFactory
            bitmapConfig = request.requestBitmapConfig
            defaults = request.defaults
            resolvedValue = request.resolvedValue
            source = request
        }

        fun build(): LoadRequest = LoadRequest(this)
    }

    companion object {
        /** A builder holding everything [request] set, its defaults and its resolved size resolver. */
        @JvmStatic
        fun newBuilder(request: LoadRequest): Builder = Builder(request)

        private fun resolveSizeResolver(target: ImageTarget?): SizeResolver =
            if (target is GenericViewTarget<*>) ViewSizeResolver(target.d()) else SizeResolver.ORIGINAL
    }
}
