// Roles of MiscUtils that nothing builds or calls, set aside unchanged (out of the build).
package app.diag2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.b1
import androidx.compose.runtime.u
import androidx.core.graphics.drawable.IconCompat
import com.google.android.gms.internal.ads.ua_2
import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.ReqGetLogConfig
import com.tencent.tddiag.protocol.RspGetLogConfig
import app.dispatch4.ActionDispatcher2
import app.dispatch4.FunctionDispatcher
import dispatch.LifecycleDispatcher
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import app.launch.BodyRecomposer
import app.launch.MiniGameEventHandler
import app.launch.MiniGameViewModel
import app.launch.ModuleInstallAction
import app.launch.ResetFlagSuspend
import app.home.sections.MiniGamePageUiModel
import app.home.sections.MiniGameTabUiModel
import app.ui.retry.RetryState
import app.coroutines.CoroutineTask
import app.coroutines.ResumableTask
import app.compose.HistoryComposable
import app.report5.ReportHook
import composable.ComposableLambdas
import gestures.Orientation
import layout.LayoutModifiers
import layout.ModifierFactory
import lazylist.ListLayoutInfo
import lifecycle.LifecycleLocals
import log.Logger
import logging.DiagLogger
import monitor.DispatchWatcher
import navhost.NavControllerLocal
import network.HttpUtils
import page.FilterPage
import panel.PanelState
import platform.CompositionLocals
import recompose.ScreenRecomposer
import app.saveable.Saver
import app.saveable.SaveableState
import threading.PoolThreadFactory
import ui.ModifierCompanion

abstract class MiscUtilsRoles : ReportHook {

    companion object {

        /**
         * Wires a MiniGameViewModel into LogConfigBody. It reads the login and page state from the
         * view model, keeps one remembered object per effect, and passes the view model, a
         * coroutine event handler and a selection handler down to the body.
         */
        @JvmStatic
        fun LogConfigScreen(
            onResult: (Any?) -> Any?,
            onFinish: () -> Any?,
            viewModel: MiniGameViewModel,
            composer: u,
            changed: Int
        ) {
            composer.Y(-2100826930)
            // Recompose only when one of the inputs changed
            val dirty = (if (composer.h(onResult)) 4 else 2) or changed or
                (if (composer.h(onFinish)) 32 else 16) or (if (composer.h(viewModel)) 256 else 128)
            // Each argument fills a slot of the dirty bits: onResult gives 4 or 2, onFinish 32 or
            // 16, and viewModel 256 or 128, depending on composer.h. The mask 147 covers bits 1,
            // 2, 16 and 128. The second argument is false only for 146, when every slot took its
            // lower value and bit 0 is clear. For example, changed = 0 with all three checks false
            // gives 2|16|128 = 146, and the else branch then calls composer.R().
            if (composer.O(dirty and 1, (dirty and 147) != 146)) {
                composer.T()
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.R()
                }
                composer.q()
                val context = composer.j(CompositionLocals.LocalContext) as Context
                val loggedInState = androidx.compose.runtime.k.l(viewModel.isLoggedIn, composer)
                val lifecycleOwner = composer.j(LifecycleLocals.LocalLifecycleOwner) as androidx.lifecycle.z
                val pageUiState = androidx.compose.runtime.k.l(viewModel.pageState, composer)
                // (dirty and 14) == 4 holds only when onResult's slot took the upper value (4). A
                // new ResumableTask is therefore built when onResult, lifecycleOwner or viewModel
                // differs.
                val resumeChanged = ((dirty and 14) == 4) or (composer.h(lifecycleOwner) or composer.h(viewModel))
                var resumeEffect = composer.L()
                val empty = androidx.compose.runtime.o.a
                // Each effect object follows the same pattern. The value from composer.L() is
                // replaced, and the new one handed to composer.h0, either when its key check is
                // true or when it is the same instance as androidx.compose.runtime.o.a.
                if (resumeChanged || resumeEffect === empty) {
                    resumeEffect = ResumableTask(lifecycleOwner, viewModel, onResult, null, 11)
                    composer.h0(resumeEffect)
                }
                androidx.compose.runtime.k.g(viewModel, lifecycleOwner, resumeEffect as (Any?, Any?) -> Any?, composer)
                val finishChanged = composer.h(viewModel) or ((dirty and 112) == 32)
                var finishEffect = composer.L()
                if (finishChanged || finishEffect === empty) {
                    finishEffect = CoroutineTask(viewModel, onFinish, null, 24)
                    composer.h0(finishEffect)
                }
                androidx.compose.runtime.k.e(composer, viewModel, finishEffect as (Any?, Any?) -> Any?)
                val contextChanged = composer.h(viewModel) or composer.h(context)
                var contextEffect = composer.L()
                if (contextChanged || contextEffect === empty) {
                    contextEffect = CoroutineTask(viewModel, context, null, 25)
                    composer.h0(contextEffect)
                }
                androidx.compose.runtime.k.g(viewModel, context, contextEffect as (Any?, Any?) -> Any?, composer)
                val ownerChanged = composer.h(lifecycleOwner) or composer.h(viewModel)
                var ownerEffect = composer.L()
                if (ownerChanged || ownerEffect === empty) {
                    ownerEffect = LifecycleDispatcher(16, lifecycleOwner, viewModel)
                    composer.h0(ownerEffect)
                }
                androidx.compose.runtime.k.d(lifecycleOwner, ownerEffect as (Any?) -> Any?, composer)
                // Both tabUiModel and pageUiModel come from the same pageUiState read, so a page
                // without a usable tab would fail at the cast or the property access here.
                val booleanValue = loggedInState.value as Boolean
                val tabUiModel = (pageUiState.value as MiniGamePageUiModel).tab
                val pageUiModel = pageUiState.value as MiniGamePageUiModel
                val eventChanged = composer.h(viewModel)
                var event2 = composer.L()
                if (eventChanged || event2 === empty) {
                    event2 = CoroutineTask(viewModel, null, 26)
                    composer.h0(event2)
                }
                val miniGameEvent = event2 as (Any?, Any?) -> Any?
                val selectChanged = composer.h(viewModel)
                var event3 = composer.L()
                if (selectChanged || event3 === empty) {
                    event3 = MiniGameEventHandler(viewModel, 0)
                    composer.h0(event3)
                }
                // The last argument moves viewModel's slot bits (128/256) left by 6 into
                // 8192/16384, which is LogConfigBody's viewModel slot; 57344 keeps only bits 13 to
                // 15. OR-ing in 0x30 fills the body's second slot, so the body skips its own check
                // of that constant.
                LogConfigBody(
                    booleanValue,
                    tabUiModel,
                    pageUiModel,
                    viewModel,
                    miniGameEvent,
                    event3 as (Any?) -> Any?,
                    composer,
                    (57344 and (dirty shl 6)) or 0x30
                )
            } else {
                composer.R()
            }
            // Hands the same arguments and the caller's original changed value to
            // ScreenRecomposer, so a later rerun starts from the caller's bits, not from the
            // computed dirty value.
            val scope = composer.r()
            if (scope != null) {
                scope.d = ScreenRecomposer(onResult, onFinish, viewModel, changed)
            }
        }

        /**
         * Lays out the filter page. It reads the flag, navigation controller and saved panel
         * state, chooses a RetryState, and passes two composable lambdas that build the history
         * and module sections.
         */
        @JvmStatic
        fun LogConfigBody(
            isLoggedIn: Boolean,
            tab: MiniGameTabUiModel,
            page: MiniGamePageUiModel,
            viewModel: MiniGameViewModel,
            onEvent: (Any?, Any?) -> Any?,
            onSelect: (Any?) -> Any?,
            composer: u,
            changed: Int
        ) {
            composer.Y(2066981348)
            var dirty = changed
            // A slot is checked only when the caller left it empty. The slots and their masks are
            // isLoggedIn 6, the constant false 0x30, tab 0x180, page 0xc00, viewModel 0x6000,
            // onEvent 0x30000 and onSelect 0x180000. Each check picks the upper or lower bit of
            // its slot.
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(isLoggedIn)) 4 else 2) or changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.g(false)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.f(tab)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.f(page)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.h(viewModel)) 16384 else 8192
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or if (composer.h(onEvent)) 131072 else 65536
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or if (composer.h(onSelect)) 1048576 else 524288
            }
            // 599187 is bit 0 plus the lower bit of all seven slots (2, 16, 128, 1024, 8192,
            // 65536, 524288). The second argument is false only when dirty equals exactly 599186
            // on those bits.
            if (composer.O(dirty and 1, (dirty and 599187) != 599186)) {
                composer.T()
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.R()
                }
                composer.q()
                var filterValue = composer.L()
                val empty = androidx.compose.runtime.o.a
                // There is no key check here, so this Boolean holder is built from false once and
                // the same instance is read on every later pass.
                if (filterValue === empty) {
                    filterValue = androidx.compose.runtime.k.A(false)
                    composer.h0(filterValue)
                }
                val mutableState = filterValue as b1
                val navController = NavControllerLocal.current(composer)
                Objects.toString(navController)
                val arr1 = arrayOfNulls<Any>(0)
                var saverValue = composer.L()
                // The saver is built only on the first pass. It captures the navController of that
                // pass, even if later passes see a different one.
                if (saverValue === empty) {
                    saverValue = SaveableState.saver(
                        androidx.compose.foundation.lazy.layout.j1_2(17),
                        FunctionDispatcher(navController, 26)
                    )
                    composer.h0(saverValue)
                }
                val saver = saverValue as Saver
                val navChanged = composer.h(navController)
                var initValue = composer.L()
                if (navChanged || initValue === empty) {
                    initValue = ActionDispatcher2(navController, 29)
                    composer.h0(initValue)
                }
                // The empty key array means only the saver and the init function decide how
                // PanelState is restored. The init function is rebuilt when navController differs.
                val panelState = SaveableState.rememberSaveable(arr1, saver, initValue as () -> Any?, composer, 0) as PanelState
                val booleanValue = mutableState.value as Boolean
                val eventChanged = composer.h(onEvent)
                var resetEffect = composer.L()
                // ResetFlagSuspend gets both onEvent and the flag holder. It is rebuilt when
                // onEvent differs and is passed together with the current flag value.
                if (eventChanged || resetEffect === empty) {
                    resetEffect = ResetFlagSuspend(onEvent, mutableState, null, 0)
                    composer.h0(resetEffect)
                }
                androidx.compose.runtime.k.e(composer, booleanValue, resetEffect as (Any?, Any?) -> Any?)
                val b2 = page.visibleList
                val retryState: RetryState
                // An error page always maps to NO_NETWORK. Otherwise RetryState.resolve decides
                // from the logged-out flag and whether the page has content. The two branches use
                // different keys with composer.W.
                if (page.isError) {
                    composer.W(496024122)
                    composer.p(false)
                    retryState = RetryState.NO_NETWORK
                } else {
                    composer.W(496068762)
                    val hasContent = !page.hasNoContent
                    retryState = RetryState.resolve(0, !isLoggedIn, hasContent)
                    composer.p(false)
                }
                // hasHistory goes both to FilterPage.show and into both composable lambdas, so the
                // history section and the module section agree on whether history exists.
                val hasHistory = !page.whatWeArePlaying.isEmpty()
                val booleanValue2 = mutableState.value as Boolean
                val d4 = androidx.compose.runtime.d1(19)
                val modifier = ModifierFactory.create(ModifierCompanion.INSTANCE, d4).then(LayoutModifiers.DEFAULT)
                var toggleValue = composer.L()
                if (toggleValue === empty) {
                    toggleValue = androidx.compose.foundation.lazy.layout.g0(mutableState, 3)
                    composer.h0(toggleValue)
                }
                FilterPage.show(
                    retryState,
                    toggleValue as () -> Any?,
                    booleanValue2,
                    modifier,
                    hasHistory,
                    panelState,
                    null,
                    ComposableLambdas.create(-1123910234, HistoryComposable(hasHistory, b2, onSelect), composer),
                    ComposableLambdas.create(
                        -530421563,
                        ModuleInstallAction(hasHistory, tab, page, onSelect, viewModel),
                        composer
                    ),
                    composer,
                    113246256
                )
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                // Like the screen, stores a BodyRecomposer with the original arguments and changed
                // bits for a later rerun.
                scope.d = BodyRecomposer(isLoggedIn, tab, page, viewModel, onEvent, onSelect, changed)
            }
        }

        @JvmStatic
        fun createThreadPool(isIOBound: Boolean): ExecutorService {
            val factory = PoolThreadFactory(isIOBound)

            val numCores = Runtime.getRuntime().availableProcessors()
            // The pool size stays between 2 and 4. With 8 cores, min(7, 4) gives 4. With 2 cores,
            // min(1, 4) is 1 and max raises it to 2. With 1 core, 0 is also raised to 2.
            val poolSize = Math.max(2, Math.min(numCores - 1, 4))

            val threadPool = Executors.newFixedThreadPool(poolSize, factory)
            return threadPool
        }

        @JvmStatic
        fun typeToString(type: Type): String = when (type) {
            is Class<*> -> if (type.isArray) {
                // Walks componentType until it returns null. For String[][] the sequence is
                // String[][], String[], String, so the result is "java.lang.String" followed by
                // "[]" twice.
                val unwrap = generateSequence<Class<*>>(type) { it.componentType }
                "${unwrap.last().name}${"[]".repeat(unwrap.count() - 1)}"
            } else {
                type.name
            }
            else -> type.toString()
        }

        /**
         * Joins queued chunks into one array of expectedTotalLength, taking chunks in queue order.
         * The queue must hold enough bytes, since remove() on an empty ArrayDeque throws
         * NoSuchElementException.
         */
        @JvmStatic
        fun drainToBytes(deque: ArrayDeque<ByteArray>, expectedTotalLength: Int): ByteArray {
            if (deque.isEmpty()) {
                return ByteArray(0)
            }
            val result = deque.remove()
            // When the first chunk already has the exact length, it is returned as is, without a
            // copy.
            if (result.size == expectedTotalLength) {
                return result
            }
            var remaining = expectedTotalLength - result.size
            // Arrays.copyOf truncates or zero-pads. If the first chunk is 128 bytes and only 50
            // were read, remaining is -78, the copy is cut to 50 and the loop never runs. With 128
            // full and 100 more needed, the next chunk supplies min(100, size) bytes at offset
            // 128.
            val bytes = Arrays.copyOf(result, expectedTotalLength)
            while (remaining > 0) {
                val chunk = deque.remove()
                val copyLength = Math.min(remaining, chunk.size)
                System.arraycopy(chunk, 0, bytes, expectedTotalLength - remaining, copyLength)
                remaining -= copyLength
            }
            return bytes
        }

        /**
         * Builds a java.lang.reflect.Type from a KType. forceWrapper selects javaObjectType, for
         * example Integer instead of int, which is what type arguments require.
         */
        @JvmStatic
        fun toJavaType(
            kotlinType: KType,
            forceWrapper: Boolean
        ): Type {
            val classifier = kotlinType.classifier
            // A type parameter becomes a JavaTypeVariable. Any classifier that is not a KClass,
            // for example a type alias target not yet resolved, throws
            // UnsupportedOperationException.
            if (classifier is KTypeParameter) {
                return JavaTypeVariable(classifier)
            }
            if (classifier !is KClass<*>) {
                throw UnsupportedOperationException("Unsupported type classifier: $kotlinType")
            }
            val jClass: Class<*> = if (forceWrapper) classifier.javaObjectType else classifier.java
            var result: Type = jClass

            val args = kotlinType.arguments
            if (!args.isEmpty()) {
                // Generic non-array classes go to buildGenericType. Primitive arrays keep the
                // plain class, and so does any type without arguments.
                if (!jClass.isArray) {
                    return buildGenericType(jClass, args)
                }
                if (!jClass.componentType.isPrimitive) {
                    val projection = args.singleOrNull()
                        ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $kotlinType")

                    val kVariance = projection.variance
                    val argumentKotlinType = projection.type

                    // Array<in T> and star projections keep the erased array class
                    when (kVariance) {
                        // A null variance is a star projection. Both it and in-projections keep
                        // the erased array class, because no element type can be stated.
                        null,
                        KVariance.IN -> Unit

                        KVariance.INVARIANT,
                        KVariance.OUT -> {
                            // The element is converted without forced wrappers. If the result is
                            // still a plain Class, the erased array class is kept, so
                            // Array<String> stays String[]. Array<List<String>> instead becomes a
                            // JavaGenericArrayType over List<String>.
                            val elementType = toJavaType(argumentKotlinType!!, false)
                            if (elementType !is Class<*>) {
                                result = JavaGenericArrayType(elementType)
                            }
                        }
                    }
                }
            }
            return result
        }

        /**
         * Picks the IconCompat form from the type code getIconType returns. Code 2 is rebuilt from
         * the resource package and id. Codes 4 and 6 keep the URI string in field b under the same
         * code. Every other code, including -1 from a failed lookup, wraps the Icon itself under
         * -1.
         */
        @JvmStatic
        fun toIconCompat(icon: Icon): IconCompat {
            return when (getIconType(icon)) {
                2 -> IconCompat.c(
                    null,
                    getIconResPackage(icon),
                    getIconResId(icon)
                )

                4 -> {
                    // The !! throws NullPointerException if getIconUri returns null, for example
                    // after a failed reflective call below API 28.
                    val uri = getIconUri(icon)!!
                    IconCompat(4).let {
                        it.b = uri.toString()
                        it
                    }
                }

                6 -> {
                    val uri = getIconUri(icon)!!
                    IconCompat(6).let {
                        it.b = uri.toString()
                        it
                    }
                }

                else -> IconCompat(-1).let {
                    it.b = icon
                    it
                }
            }
        }

        /**
         * Builds a JavaParameterizedType and resolves the owner type. A top-level class gets no
         * owner, and a static nested class gets its raw declaring class.
         */
        @JvmStatic
        fun buildGenericType(jClass: Class<*>, args: List<KTypeProjection>): JavaParameterizedType {
            val ownerClass = jClass.declaringClass
            if (ownerClass == null) {
                return JavaParameterizedType(
                    jClass, null, args.map { toJavaTypeProjection(it) }
                )
            } else if (Modifier.isStatic(jClass.modifiers)) {
                return JavaParameterizedType(
                    jClass, ownerClass, args.map { toJavaTypeProjection(it) }
                )
            } else {
                // For an inner class the Kotlin argument list holds the inner class's own
                // arguments first, then the outer's. For Outer<A>.Inner<B> the list is [B, A] and
                // n = 1, so Inner receives [B] and the owner Outer is built recursively from [A].
                val n = jClass.typeParameters.size
                return JavaParameterizedType(
                    jClass,
                    buildGenericType(ownerClass, args.subList(n, args.size)),
                    args.subList(0, n).map { toJavaTypeProjection(it) }
                )
            }
        }

        /**
         * Reuses the Handler stored for this looper in DispatchWatcher.handlers. A new one is
         * created, stored and logged only when none exists and create is true; otherwise null
         * comes back for an unknown looper.
         */
        @JvmStatic
        fun getOrCreateHandler(looper: Looper, create: Boolean): Handler? {
            val map = DispatchWatcher.handlers

            var result = map.get(looper)
            if (result == null && create) {
                result = Handler(looper)
                map.put(looper, result)
                Logger.instance.i("VelleVel_looper_DispatchWatcher", "create handler of looper[$looper]")
            }

            return result
        }

        /**
         * Only one watcher is held, in watcherHolder. The looper is used only to construct a new
         * watcher, not to look one up. An existing watcher is returned even if it was built for
         * another looper.
         */
        @JvmStatic
        fun getOrCreateWatcher(looper: Looper, create: Boolean): DispatchWatcher? {
            val current = DispatchWatcher.watcherHolder

            var watcher = current.get()
            if (watcher == null && create) {
                watcher = DispatchWatcher(looper)
                current.set(watcher)
                Logger.instance.i(
                    "VelleVel_looper_DispatchWatcher",
                    "create watcher of looper[$looper]"
                )
            }

            return watcher
        }

        @JvmStatic
        fun toJavaTypeProjection(argument: KTypeProjection): Type {
            // A null variance means a star projection, which maps to the shared STAR wildcard. Any
            // other variance must carry a type, or the !! throws.
            val projection = argument.variance ?: return JavaWildcardType.STAR
            val type = argument.type!!

            // All three cases force wrapper classes. An in-projection puts the converted type in
            // the second JavaWildcardType argument and an out-projection in the first, while an
            // invariant argument is returned unwrapped.
            return when (projection) {
                KVariance.IN -> JavaWildcardType(
                    null,
                    toJavaType(type, true)
                )

                KVariance.INVARIANT -> toJavaType(type, true)

                KVariance.OUT -> JavaWildcardType(
                    toJavaType(type, true),
                    null
                )
            }
        }

        // Vertical lists measure along the low 32 bits, horizontal ones along the high 32 bits
        @JvmStatic
        fun getMainAxisSize(coordinates: ListLayoutInfo): Int {
            // viewportSize packs two Ints into one Long. For 0x0000043800000780 a vertical list
            // yields 0x780 = 1920 and a horizontal one 0x438 = 1080.
            val mainAxisSize = if (coordinates.orientation == Orientation.Vertical) {
                coordinates.viewportSize() and 0xffffffffL
            } else {
                coordinates.viewportSize() shr 32
            }

            return mainAxisSize.toInt()
        }

        /**
         * From API 28 on, the value comes from androidx.core.widget.k. Below that, getResId is
         * called by reflection.
         */
        @JvmStatic
        fun getIconResId(icon: Any): Int {
            if (Build.VERSION.SDK_INT >= 28) {
                return androidx.core.widget.k.k(icon)
            }
            try {
                return icon.javaClass.getMethod("getResId").invoke(icon) as Int
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon resource", e)
            }

            // Any of the three caught reflection failures is logged and yields 0. Other
            // exceptions, such as a ClassCastException, are not caught.
            return 0
        }

        /**
         * Works like getIconResId, with getResPackage as the reflective method; a caught failure
         * yields null.
         */
        @JvmStatic
        fun getIconResPackage(icon: Any): String? {
            if (Build.VERSION.SDK_INT >= 28) {
                return androidx.core.widget.k.l(icon)
            }
            try {
                return icon.javaClass.getMethod("getResPackage").invoke(icon) as String?
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon package", e)
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon package", e)
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon package", e)
            }

            return null
        }

        @JvmStatic
        fun getIconType(icon: Any): Int {
            if (Build.VERSION.SDK_INT >= 28) {
                return androidx.core.widget.k.s(icon)
            }
            try {
                return icon.javaClass.getMethod("getType").invoke(icon) as Int
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon type $icon", e)
            }

            // -1 is the failure value. toIconCompat sends it to the branch that wraps the whole
            // Icon.
            return -1
        }

        /**
         * Works like getIconResId with getUri. A null result here makes the !! in toIconCompat
         * throw for codes 4 and 6.
         */
        @JvmStatic
        fun getIconUri(icon: Any): Uri? {
            if (Build.VERSION.SDK_INT >= 28) {
                return androidx.core.widget.k.t(icon)
            }
            try {
                return icon.javaClass.getMethod("getUri").invoke(icon) as Uri?
            } catch (e: IllegalAccessException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
            } catch (e: InvocationTargetException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
            } catch (e: NoSuchMethodException) {
                Log.e("IconCompat", "Unable to get icon uri", e)
            }

            return null
        }

        /**
         * The lookup uses the exact key "Content-Type", and the parameter name must be exactly
         * "charset"; both are case-sensitive. For "text/html; charset=ISO-8859-1" the loop skips
         * the media type, trims " charset=ISO-8859-1", splits it into two parts and returns
         * "ISO-8859-1".
         */
        @JvmStatic
        fun getCharsetFromHeaders(headers: Map<String?, String?>): String? {
            val cType = headers["Content-Type"]
            if (cType != null) {
                val typeArr = cType.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                for (i in 1 until typeArr.size) {
                    // "charset=" splits into ["charset", ""], and dropLastWhile removes the empty
                    // part, so the size-2 check rejects it and the search continues.
                    val trimTypeArr = typeArr[i].trim { it <= ' ' }.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    if (trimTypeArr.size == 2 && trimTypeArr[0] == "charset") {
                        return trimTypeArr[1]
                    }
                }
            }
            // Reached when the header is missing or has no usable charset parameter, so a non-null
            // value always comes back despite the String? type.
            return "utf-8"
        }

        // Reads in growing chunks until end of stream or the maximum array size
        @JvmStatic
        @Throws(IOException::class)
        fun toByteArray(stream: ua_2): ByteArray {
            val chunks = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the start size is max(128, 0) = 128, and 8192 caps only
            // the start.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalLength = 0
            while (totalLength < 2147483639) {
                // 2147483639 is the overall length cap. The last chunk is shortened so that
                // totalLength never goes past it.
                val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
                val chunk = ByteArray(chunkSize)
                chunks.add(chunk)
                var offset = 0
                while (offset < chunkSize) {
                    val read = stream.read(chunk, offset, chunkSize - offset)
                    // At end of stream the last chunk is usually only partly filled. drainToBytes
                    // uses totalLength to cut or join the chunks into an array of that exact
                    // length.
                    if (read == -1) {
                        return drainToBytes(chunks, totalLength)
                    }
                    offset += read
                    totalLength += read
                }
                // Sizes grow fourfold below 4096 and twofold after that: 128, 512, 2048, 8192,
                // 16384 and so on. The multiplication is done in Long and clamped to the Int
                // range.
                val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                bufferSize = if (nextSize > 2147483647L) {
                    Int.MAX_VALUE
                } else if (nextSize < -2147483648L) {
                    Int.MIN_VALUE
                } else {
                    nextSize.toInt()
                }
            }
            // After the cap is reached, one more byte read tells an exactly full stream apart from
            // a longer one; only the longer one throws.
            if (stream.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return drainToBytes(chunks, 2147483639)
        }

        @JvmStatic
        fun colorToRgba(color: Int): String {
            // Locale.US keeps '.' as the decimal mark. For 0x80FF0000 the channels are 255, 0, 0
            // and alpha 128, and 128 / 255.0 gives "rgba(255,0,0,0.502)".
            val format = String.format(
                Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color),
                Color.blue(color), Color.alpha(color) / 255.0
            )
            return format
        }

        /**
         * Shifts codes 0 to 4 up by one, for example 3 becomes 4. Every other code, including
         * negatives, maps to 0.
         */
        @JvmStatic
        fun mapCodeToLevel(code: Int): Int = when (code) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
    }
}
