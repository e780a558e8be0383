// Roles of AppContextProvider that nothing builds or calls, set aside unchanged (out of the build).
package app.work2

import accelerator.GameAccelerator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import booster.BoosterType
import com.bumptech.glide.PrefsProvider
import com.dallevex.mtp.hyns.MatrixPointMapper
import com.obsator.booster.ServiceGameInfo
import diagnostics.TraceException
import diagnostics.TraceFrame
import diagnostics.TraceInfo
import drawables.DrawableLoader
import events.EventDispatcher
import geometry.PointPacking
import logging.Logger2
import monitor.MonitorEvents
import monitor.MonitorManager
import points.PointOps
import res.ResourceCache
import shapes.ShapeOutline
import themes.ThemeContextWrapper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import kotlin.reflect.KClass

/**
 * Holds unrelated static helpers in a companion object, next to one instance method that enqueues
 * a heartbeat work request. The helpers cover hashing, SQLite binding, null-aware comparison,
 * closing with suppressed errors, Handler and Canvas compatibility across API levels, and trace
 * filtering and attachment. They also cover context and drawable lookup, Bundle writes and shape
 * transforms. Apart from loadDrawable trying loadCompatDrawable first, they do not call one
 * another. Shared state lives in the companion fields, the cached application context and
 * GameAccelerator's game list, so some results depend on earlier calls.
 */
public abstract class AppContextProviderRoles {

    public open fun enqueueHeartBeatReport(workRequest: OneTimeWorkRequest) {
        // Enqueues under the unique name HeartBeatReport with REPLACE, so any pending work of that
        // name is cancelled and replaced by this single request.
        WorkContinuationImpl(
            this as WorkManagerImpl,
            "HeartBeatReport",
            ExistingWorkPolicy.REPLACE,
            listOf<OneTimeWorkRequest>(workRequest),
        ).enqueue()
    }

    public companion object {

        // Cleared once the compat drawable loader turns out to be missing.
        @Volatile
        @JvmField
        public var memo: Boolean = true

        // Set once the canvas barrier methods have been looked up.
        @JvmField
        public var isRecyclable: Boolean = false

        /**
         * Barrier methods looked up by unavailable: this one is invoked for w true and
         * sequentialBarrierMethod for w false, and each stays null when its lookup does not
         * succeed.
         */
        @JvmField
        public var rawParams: Method? = null

        @JvmField
        public var sequentialBarrierMethod: Method? = null

        /**
         * Gives 32 lowercase hex digits, high nibble first for each digest byte; null input or any
         * failure gives null. Example: byte -93 shifts arithmetically to -6, which the mask turns
         * into 10, written a, and its low nibble 3 follows, giving a3.
         */
        @JvmStatic
        public fun md5Hex(bytes: ByteArray?): String? {
            if (bytes == null) {
                return null
            }
            try {
                val digest = MessageDigest.getInstance("MD5")
                digest.update(bytes)
                val builder = StringBuilder()
                for (b in digest.digest()) {
                    builder.append(Integer.toHexString(b.toInt() shr 4 and 0xf))
                    builder.append(Integer.toHexString(b.toInt() and 0xf))
                }
                return builder.toString()
            } catch (e: Throwable) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        public fun tryReportCheckBlur(result: String?, unsupportedInfoData: String?) {
            val event = arrayOf(result, unsupportedInfoData)
            val record = MonitorManager("QuantileErrorEvent")
            record.updateEnqueueByUnit(event)
            val quantileError = MonitorEvents.instance
            EventDispatcher.getInstance().reportDepthByQueue(record)
        }

        /**
         * Binds in order from placeholder index 1; a null array binds nothing. Integer types widen
         * to long, Float to double and Boolean to 1 or 0, so [true, 2.5f, null] calls bindLong(1,
         * 1), bindDouble(2, 2.5) and bindNull(3). An unsupported value throws, with earlier
         * arguments left bound.
         */
        @JvmStatic
        public fun bindTo(statement: SupportSQLiteProgram, params: Array<Any?>?) {
            if (params == null) {
                return
            }
            var index = 1
            for (arg in params) {
                when (arg) {
                  null -> {
                        statement.bindNull(index)
                    }

                  is ByteArray -> {
                        statement.bindBlob(index, arg)
                    }

                  is Float -> {
                        statement.bindDouble(index, arg.toDouble())
                    }

                  is Double -> {
                        statement.bindDouble(index, arg)
                    }

                  is Long -> {
                        statement.bindLong(index, arg)
                    }

                  is Int -> {
                        statement.bindLong(index, arg.toLong())
                    }

                  is Short -> {
                        statement.bindLong(index, arg.toLong())
                    }

                  is Byte -> {
                        statement.bindLong(index, arg.toLong())
                    }

                  is String -> {
                        statement.bindString(index, arg)
                    }

                  is Boolean -> {
                        statement.bindLong(index, if (arg) 1L else 0L)
                    }

                    else -> {
                        throw IllegalArgumentException("Cannot bind $arg at index $index" + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
                    }
                }
                index++
            }
        }

        /**
         * Only checks and returns nothing; a non-instance throws ClassCastException, and null
         * always throws since KClass.isInstance is false for null.
         */
        @JvmStatic
        public fun castTo(type: KClass<*>, value: Any?) {
            if (!type.isInstance(value)) {
                throw ClassCastException("Value cannot be cast to " + type.qualifiedName)
            }
        }

        /**
         * Closes out without hiding an exception already in flight: a null out does nothing, with
         * no pending finally a close failure propagates, and otherwise the close failure is added
         * as suppressed to finally.
         */
        @JvmStatic
        public fun index(
            out: AutoCloseable?,
            finally: Throwable?
        ) {
            when {
                out == null -> {}
                finally == null -> out.close()
                else -> try {
                    out.close()
                } catch (closeException: Throwable) {
                    finally.addSuppressed(closeException)
                }
            }
        }

        /**
         * Nulls sort first: the same reference, two nulls included, gives 0, a null i gives -1 and
         * a null j gives 1; otherwise i.compareTo(j) decides and throws ClassCastException for
         * incomparable types.
         */
        @JvmStatic
        public fun ensureScreenshot(i: Comparable<*>?, j: Comparable<*>?): Int =
            when {
                i === j -> 0
                i == null -> -1
                j == null -> 1
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    (i as Comparable<Any>).compareTo(j)
                }
            }

        /**
         * Builds a Handler whose messages are asynchronous: createAsync from API 28, else the
         * hidden Handler(Looper, Callback, boolean) constructor with async true. If that
         * constructor cannot be reached it logs and returns a plain synchronous Handler; an
         * exception thrown inside it is rethrown unwrapped when it is a RuntimeException or Error,
         * otherwise wrapped.
         */
        @JvmStatic
        public fun configureMethods(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler.createAsync(looper)
            }
            try {
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        /**
         * w true enables Z reordering on the canvas and w false disables it: API 29 and later call
         * enableZ or disableZ, API 28 throws, and older versions invoke the hidden barrier
         * methods. The lookup runs once per process because isRecyclable is set even when it
         * fails; a method not found stays null and its call is skipped.
         */
        @JvmStatic
        public fun unavailable(
            out: Canvas,
            w: Boolean
        ) {
            val sdkCompat = Build.VERSION.SDK_INT
            if (sdkCompat >= 29) {
                if (w) {
                    out.enableZ()
                    return
                }
                out.disableZ()
                return
            }
            if (sdkCompat == 28) {
                throw IllegalStateException("This method doesn't work on Pie!")
            }
            if (!isRecyclable) {
                try {
                    val reorderBarrier = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                    rawParams = reorderBarrier
                    reorderBarrier.isAccessible = true
                    val inorderBarrier = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    sequentialBarrierMethod = inorderBarrier
                    inorderBarrier.isAccessible = true
                } catch (e: NoSuchMethodException) {
                }
                isRecyclable = true
            }
            try {
                if (w) {
                    rawParams?.invoke(out)
                }
                if (!w) {
                    sequentialBarrierMethod?.invoke(out)
                }
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }

        /**
         * Only STANDARD builds an accelerator from gameInfo; every other type throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        public fun createAccelerator(type: BoosterType, gameInfo: ServiceGameInfo): GameAccelerator {
            return when (type) {
                BoosterType.STANDARD -> GameAccelerator(gameInfo)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Keeps non-skipped frames in order, but a frame keyed 100 is never kept itself. Keys 5,
         * 7, 100, 9: the 100 finds no frame at index 4 and removes 7, giving 5, 9. Keys 5, 100, 3,
         * 1000: the 100 sees the 1000 at index 3 and returns just 5.
         */
        @JvmStatic
        public fun filterTraceFrames(trace: TraceInfo): ArrayList<TraceFrame> {
            val skippedKeys = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
            val frames = trace.frames
            val size = frames.size
            val list = ArrayList<TraceFrame>()
            var index = 0
            while (index < size) {
                val frame = frames[index]
                if (frame.key !in skippedKeys) {
                    if (frame.key == 100) {
                        // a 1000 two frames further on ends the trace; otherwise the last kept frame is dropped
                        val ahead = index + 2
                        if (ahead < size && frames[ahead].key == 1000) {
                            return list
                        }
                        list.removeLast()
                    } else {
                        list.add(frame)
                    }
                }
                index++
            }
            return list
        }

        /**
         * True when updateTimeWindow equals the process name, false for null. From API 28 the name
         * comes from the static Application.getProcessName via reflection, and a null from it
         * gives false; below API 28, or when reflection throws, the given name is compared with
         * itself and passes. spacing is only logged.
         */
        @JvmStatic
        public fun canllBack(spacing: Int, updateTimeWindow: String?): Boolean {
            if (updateTimeWindow == null) {
                return false
            }
            val processName: String? = if (Build.VERSION.SDK_INT >= 28) {
                try {
                    Class.forName("android.app.Application").getDeclaredMethod("getProcessName")
                        .invoke(null) as String?
                } catch (e: Throwable) {
                    e.printStackTrace()
                    updateTimeWindow
                }
            } else {
                updateTimeWindow
            }
            val equals = updateTimeWindow == processName
            Log.i("hyudb", "isMain:" + equals + " pid:" + spacing)
            Log.i("hyudb", "processName:" + processName)
            return equals
        }

        /**
         * Returns the cached currentAppContext, else tries ActivityThread.currentApplication and
         * then AppGlobals.getInitialApplication by reflection and caches the result. An exception
         * leaves null, and null is not remembered as a failure, so later calls retry the lookup.
         */
        @JvmStatic
        public fun nativeNavWithTransition(): Context? {
            val context = currentAppContext
            if (context != null) {
                return context
            }
            try {
                val activityThread = Class.forName("android.app.ActivityThread")
                currentAppContext = activityThread.getMethod("currentApplication").invoke(activityThread) as Context?
                if (currentAppContext == null) {
                    val appGlobals = Class.forName("android.app.AppGlobals")
                    currentAppContext = appGlobals.getMethod("getInitialApplication").invoke(appGlobals) as Context?
                }
            } catch (e: Exception) {
                currentAppContext = null
            }
            return currentAppContext
        }

        /**
         * Reads the 5-bit field starting at bit index, always 0 to 31. Example: 864 with index 5
         * gives 864 shr 5 = 27, and 27 and 0x1f = 27.
         */
        @JvmStatic
        public fun gatherPullItem(partitionOnline: Int, index: Int): Int = (partitionOnline shr index) and 0x1f


        /**
         * Prefers the compat loader while memo is true; a NoClassDefFoundError clears memo for
         * every later call. An IllegalStateException is rethrown when both contexts share a
         * package, otherwise sourceContext.getDrawable loads it without theme. A NotFoundException
         * or a cleared memo falls through to Resources.getDrawable with theme, or sourceContext's
         * theme when theme is null.
         */
        @JvmStatic
        public fun loadDrawable(
            context: Context,
            sourceContext: Context,
            resId: Int,
            theme: Resources.Theme?,
        ): Drawable? {
            try {
                if (memo) {
                    return loadCompatDrawable(sourceContext, resId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                memo = false
            } catch (e: IllegalStateException) {
                if (context.packageName == sourceContext.packageName) {
                    throw e
                }
                return sourceContext.getDrawable(resId)
            } catch (e: Resources.NotFoundException) {
            }
            val resolvedTheme = theme ?: sourceContext.theme
            val resources = sourceContext.resources
            val tempValues = ResourceCache.tempValues
            return resources.getDrawable(resId, resolvedTheme)
        }

        /**
         * A theme wraps context in a ThemeContextWrapper carrying that theme and its resources'
         * configuration, so the loader resolves against the theme; a null theme loads from context
         * directly.
         */
        @JvmStatic
        public fun loadCompatDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            var themedContext: Context = context
            if (theme != null) {
                val wrapper = ThemeContextWrapper(themedContext, theme)
                wrapper.applyOverrideConfiguration(theme.resources.configuration)
                themedContext = wrapper
            }
            return DrawableLoader.getDrawable(themedContext, resId)
        }

        @JvmStatic
        public fun putNullString(key: String, bundle: Bundle) {
            bundle.putString(key, null)
        }

        @JvmStatic
        public fun putBundle(bundle: Bundle, key: String, value: Bundle) {
            bundle.putBundle(key, value)
        }

        @JvmStatic
        public fun putString(key: String, value: String, bundle: Bundle) {
            bundle.putString(key, value)
        }

        @JvmStatic
        public fun putStringArray(bundle: Bundle, key: String, value: Array<String?>) {
            bundle.putStringArray(key, value)
        }

        /**
         * putStringArrayList takes an ArrayList, so a copy is made only for other List types.
         */
        @JvmStatic
        public fun putStringList(bundle: Bundle, key: String?, list: List<String?>) {
            bundle.putStringArrayList(key, if (list is ArrayList) list else ArrayList(list))
        }

        /**
         * Maps the centre and every feature through matrix with one mapper sharing a two-float
         * buffer, then builds a new outline; the centre is packed into one value for
         * PointOps.transform and unpacked with x and y.
         */
        @JvmStatic
        public fun transformed(shape: ShapeOutline, matrix: Matrix): ShapeOutline {
            val buffer = FloatArray(2)
            val mapper = MatrixPointMapper(buffer, matrix)
            val center = PointOps.transform(PointPacking.pack(shape.centerX, shape.centerY), mapper)
            val features = buildList {
                val source = shape.features
                for (i in 0 until source.size) {
                    add(source[i].transformed(mapper))
                }
            }
            return ShapeOutline(features, PointOps.x(center), PointOps.y(center))
        }

        /**
         * Attaches at most one trace as a suppressed exception. An existing suppressed
         * TraceException returns false without calling traceProvider. A non-empty trace is
         * wrapped, attached and gives true; a null or empty one attaches nothing and gives false.
         * If traceProvider throws, that throwable is attached instead and false is returned.
         */
        @JvmStatic
        public fun attachTrace(error: Throwable, traceProvider: () -> TraceInfo?): Boolean {
            val suppressed = error.suppressedExceptions
            for (i in 0 until suppressed.size) {
                if (suppressed[i] is TraceException) {
                    return false
                }
            }
            var attached: Throwable? = null
            var hasTrace = false
            try {
                val trace = traceProvider()
                if (trace != null && trace.frames.isNotEmpty()) {
                    hasTrace = true
                }
                if (hasTrace) {
                    attached = TraceException(trace!!)
                }
            } catch (e: Throwable) {
                attached = e
            }
            if (attached != null) {
                error.addSuppressed(attached)
            }
            return hasTrace
        }

        /**
         * Skips null, empty or unchanged lists; otherwise sets GameAccelerator.supportGameList
         * first, then writes key_support_game_list while holding the store's lock. With no editor,
         * or when apply throws, only the in-memory value changes.
         */
        @JvmStatic
        public fun saveSupportGameList(list: String?) {
            if (list != null && list.length != 0 && list != GameAccelerator.supportGameList) {
                GameAccelerator.supportGameList = list
                val store = PrefsProvider.getStore()
                synchronized(store) {
                    val editor = store.preferences?.edit()
                    if (editor != null) {
                        editor.putString("key_support_game_list", list)
                        try {
                            editor.apply()
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }

        // Values are ordinal + 1; unknown ordinals fall back to 1.
        @JvmStatic
        public fun fromOrdinal(ordinal: Int): Int {
            // Example: ordinal 0 gives 1 and 5 gives 6, while 6 and -1 match nothing and give 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                if (value - 1 == ordinal) {
                    return value
                }
            }
            return 1
        }
    }
}
