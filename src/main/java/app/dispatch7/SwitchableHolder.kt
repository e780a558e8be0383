// Roles of SwitchableHolder that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch7

import app.parcel.HashHelper
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ContentProviderClient
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.R.color
import androidx.appcompat.app.h0
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.j4
import androidx.appcompat.widget.k4_2
import androidx.compose.foundation.lazy.layout.j
import androidx.viewpager2.widget.ViewPager2
import media.n
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.f8_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.material.R.attr
import com.google.android.material.R.style
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.internal.g0
import com.google.android.material.search.p
import com.google.android.material.search.q
import com.google.android.material.search.s
import com.google.firebase.auth.internal.zzaf
import com.dallevex.mtp.hyns.b0
import io.bidmachine.InternalNetworkInitializationCallback
import io.bidmachine.NetworkAdapter
import io.bidmachine.NetworkInitializationCallback
import io.bidmachine.rendering.internal.controller.h
import io.bidmachine.rendering.model.BrokenCreativeEvent
import `j$`.util.Objects
import `j$`.util.concurrent.ConcurrentHashMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import window.WindowInsetsCompat
import window.p0
import window.x
import window.x0
import m7.f
import n6.o
import app.monitor5.d0
import ta0.r
import app.report5.k
import y9.i

class SwitchableHolderRoles {

    /** Role of this instance. */
    @JvmField
    val type: Int

    /** Object the current role works on. */
    @JvmField
    var target: Any? = null

    constructor(value: zzaf) {
        this.type = 20
        Preconditions.checkNotNull(value)
        this.target = value
    }
    constructor(type: Int) {
        this.type = type
        this.target = when (type) {
            12 -> WeakHashMap<Any?, Any?>()
            17 -> g8.l()
            26 -> io.bidmachine.media3.exoplayer.drm.h(this, 15)
            else -> c3.e(arrayOfNulls<j>(16))
        }
    }

    constructor(context: Context, uri: Uri) {
        this.type = 24
        this.target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    @Throws(IOException::class)
    fun writeCacheFile(url: String, stream: InputStream, extension: a_2): File {
        val fileName = buildCacheFileName(url, extension, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    override fun a(brokenCreativeEvent: BrokenCreativeEvent) {
        h.a(target as h, brokenCreativeEvent)
    }

    override fun b(z: Boolean) {
        val helper = target as s
        val fadeView = helper.n
        if (z) {
            s.d(helper, 0f)
            helper.g.alpha = 0f
            fadeView.alpha = 0f
            helper.s.visibility = 4
        } else {
            s.d(helper, 1f)
            fadeView.alpha = 1f
        }
        helper.h.visibility = 0
    }

    override fun c(view: View): Boolean {
        val pager = view as ViewPager2
        val holder = target as d0
        val item = pager.currentItem - 1
        val targetPager = holder.f_3 as ViewPager2
        if (targetPager.s) {
            targetPager.f(item, true)
        }
        return true
    }

    override fun close() {
        val client = target as ContentProviderClient?
        if (client != null) {
            if (client is AutoCloseable) {
                client.close()
                return
            }
            if (client is ExecutorService) {
                n.l(client)
                return
            }
            client.release()
        }
    }

    override fun d(flags: Int, data: ByteArray, length: Int): y9.d_2 {
        return xs.a_2.a(this, data, length)
    }

    override fun e(z: Boolean): AnimatorSet {
        val set = AnimatorSet()
        val contentAnimator = createFadeAnimator(z)
        val helper = target as s
        val prefixView = helper.k
        val startDelay = helper.x_2
        val hideInterpolator = helper.v
        val showInterpolator = helper.w
        val duration = helper.y
        contentAnimator.setDuration(duration.toLong())
        contentAnimator.setStartDelay(if (z) 0L else startDelay.toLong())
        contentAnimator.setInterpolator(if (z) showInterpolator else hideInterpolator)
        contentAnimator.addUpdateListener(q(this, 1))
        val fadeAnimator = createFadeAnimator(z)
        fadeAnimator.setDuration(duration.toLong())
        fadeAnimator.setStartDelay(if (z) startDelay.toLong() else 0L)
        fadeAnimator.setInterpolator(if (z) hideInterpolator else showInterpolator)
        fadeAnimator.addUpdateListener(androidx.swiperefreshlayout.widget.b_2.a(helper.n))
        val translationAnimator = createFadeAnimator(z)
        translationAnimator.setDuration(duration.toLong())
        translationAnimator.setInterpolator(if (z) showInterpolator else hideInterpolator)
        translationAnimator.addUpdateListener(q(this, 0))
        val fromView = if (z) helper.s.textView else prefixView
        val toView = if (!z) helper.s.textView else prefixView
        val widthAnimator = ValueAnimator.ofInt(fromView.width, toView.width)
        widthAnimator.setDuration(duration.toLong())
        widthAnimator.setInterpolator(if (z) showInterpolator else hideInterpolator)
        widthAnimator.addUpdateListener(q(this, 2))
        val searchBarAnimator = s.g(helper, z)
        val siblingSet = AnimatorSet()
        val appBarParent = helper.s.appBarLayoutParentIfExists
        val searchBar = helper.s
        if (searchBar != null && appBarParent != null) {
            val startSiblingViewId = searchBar.startSiblingViewId
            var endSibling: View? = null
            val startSibling: View?
            if (startSiblingViewId != -1) {
                startSibling = appBarParent.findViewById(startSiblingViewId)
            } else {
                val parent = helper.s.parent
                startSibling = if (parent !is Toolbar) {
                    null
                } else {
                    g0.h(parent)
                }
            }
            val endSiblingViewId = helper.s.endSiblingViewId
            if (endSiblingViewId != -1) {
                endSibling = appBarParent.findViewById(endSiblingViewId)
            } else {
                val parent = helper.s.parent
                if (parent is Toolbar) {
                    endSibling = g0.e(parent)
                }
            }
            val isRtl = g0.j(helper.s)
            val width = appBarParent.width
            val zero = 0f
            if (startSibling != null) {
                val rect = g0.b(appBarParent, startSibling)
                val offset = if (isRtl) (width - rect.left).toFloat() else (-rect.right).toFloat()
                val slideAnimator = ValueAnimator.ofFloat(if (z) 0f else offset, if (!z) 0f else offset)
                val views = arrayOf(startSibling)
                slideAnimator.addUpdateListener(
                    androidx.swiperefreshlayout.widget.b_2(com.google.android.gms.ads.internal.util.a_2(11), *views)
                )
                siblingSet.playTogether(slideAnimator)
                val alphaAnimator = createFadeAnimator(!z)
                alphaAnimator.addUpdateListener(androidx.swiperefreshlayout.widget.b_2.a(startSibling))
                siblingSet.playTogether(alphaAnimator)
            }
            if (endSibling != null) {
                val rect = g0.b(appBarParent, endSibling)
                val offset: Float
                if (isRtl) {
                    offset = (-rect.right).toFloat()
                } else {
                    offset = (width - rect.left).toFloat()
                }
                val slideAnimator = ValueAnimator.ofFloat(if (z) 0f else offset, if (z) offset else zero)
                val views = arrayOf(endSibling)
                slideAnimator.addUpdateListener(
                    androidx.swiperefreshlayout.widget.b_2(com.google.android.gms.ads.internal.util.a_2(11), *views)
                )
                siblingSet.playTogether(slideAnimator)
                val alphaAnimator = createFadeAnimator(!z)
                alphaAnimator.addUpdateListener(androidx.swiperefreshlayout.widget.b_2.a(endSibling))
                siblingSet.playTogether(alphaAnimator)
            }
            siblingSet.setDuration(duration.toLong())
            siblingSet.setInterpolator(bj.c_2.a)
        }
        set.playTogether(contentAnimator, fadeAnimator, translationAnimator, widthAnimator, searchBarAnimator, siblingSet)
        return set
    }

    override fun f(z: Boolean): List<f> {
        val helper = target as s
        val dummyToolbar = helper.h
        val toolbar = helper.g
        val toolbarWidthMotion = createToolbarMotion(toolbar, z)
        val toolbarOffset = computeToolbarOffset(toolbar)
        val toolbarFrom = if (z) toolbarOffset.toFloat() else 0f
        val toolbarTo = if (z) 0f else toolbarOffset.toFloat()
        val position = f.n
        val toolbarSlideMotion = createSpringMotion(toolbar, position, toolbarFrom, toolbarTo)
        val dummyWidthMotion = createToolbarMotion(dummyToolbar, z)
        val dummyOffset = computeToolbarOffset(dummyToolbar)
        val dummySlideMotion = createSpringMotion(
            dummyToolbar, position,
            (if (z) dummyOffset else 0).toFloat(), (if (z) 0 else dummyOffset).toFloat()
        )
        val verticalOffset = s.b(helper, helper.s) - s.b(helper, toolbar)
        val from = if (z) verticalOffset else 0
        val to = if (z) 0 else verticalOffset
        return Arrays.asList(
            toolbarWidthMotion, toolbarSlideMotion, dummyWidthMotion, dummySlideMotion,
            createSpringMotion(helper.f, f.o, from.toFloat(), to.toFloat()),
            createPlaceholderMotion(helper.k, z), createPlaceholderMotion(helper.j, z)
        )
    }

    override fun g(z: Boolean) {
        val helper = target as s
        val fadeView = helper.n
        if (z) {
            s.d(helper, 1f)
            fadeView.alpha = 1f
        } else {
            s.d(helper, 0f)
            fadeView.alpha = 0f
            helper.s.visibility = 0
        }
        helper.h.visibility = 4
        val placeholder = helper.j
        val layoutParams = placeholder.layoutParams
        layoutParams.width = -2
        placeholder.layoutParams = layoutParams
    }

    override fun h() {
    }

    override fun i() {
        val helper = target as s
        val dummyToolbar = helper.h
        val textView = helper.s.textView
        val placeholder = helper.j
        placeholder.text = textView.text
        placeholder.hint = textView.hint
        placeholder.visibility = 0
        if (helper.s.background != null && helper.s.background!!.constantState != null) {
            dummyToolbar.background = helper.s.background!!.constantState!!.newDrawable()
        }
        val menu = dummyToolbar.menu
        if (menu != null) {
            menu.clear()
        }
        if (s.e(helper)) {
            dummyToolbar.l(helper.s.menuResId)
            s.f(helper, dummyToolbar)
        }
    }

    /**
     * Parses the WebVTT cue boxes of an MP4 sample and hands the cues to [output].
     */
    override fun j(data: ByteArray, offset: Int, length: Int, outputOptions: y9.h, output: g8.c_2) {
        val parsable = target as g8.l
        parsable.D(data, offset + length)
        parsable.F(offset)
        val cues = ArrayList<Any?>()
        while (parsable.a() > 0) {
            g8.i.c("Incomplete Mp4Webvtt Top Level box header found.", parsable.a() >= 8)
            var boxSize = parsable.g()
            // 'vttc' box
            if (parsable.g() == 1987343459) {
                boxSize -= 8
                var text: CharSequence? = null
                var builder: f8.a_2? = null
                while (boxSize > 0) {
                    g8.i.c("Incomplete vtt cue box header found.", boxSize >= 8)
                    val childSize = parsable.g()
                    val childType = parsable.g()
                    boxSize -= 8
                    val payloadLength = childSize - 8
                    val payload = String(parsable.a_5, parsable.b, payloadLength, StandardCharsets.UTF_8)
                    parsable.G(payloadLength)
                    boxSize -= payloadLength
                    // 'sttg' box: cue settings
                    if (childType == 1937011815) {
                        val cueBuilder = f8_2()
                        ga.g.e(payload, cueBuilder)
                        builder = cueBuilder.a()
                        continue
                    }
                    // 'payl' box: cue text
                    if (childType == 1885436268) {
                        text = ga.g.f(null, payload.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                if (text == null) {
                    text = ""
                }
                val cue: f8.b_2
                if (builder != null) {
                    builder.a = text
                    cue = builder.a()
                } else {
                    val cueBuilder = f8_2()
                    cueBuilder.c = text
                    cue = cueBuilder.a().a()
                }
                cues.add(cue)
                continue
            }
            boxSize -= 8
            parsable.G(boxSize)
        }
        output.accept(y9.a_2(cues, -9223372036854775807L, -9223372036854775807L))
    }

    fun report(reportData: fx.b_2) {
        if (reportData.f_3 <= 0) {
            val pluginName = reportData.g()
            val plugin = d10.a_2.a.d(pluginName)
            if (plugin != null) {
                plugin.d++
                val preferences = g10.b_2.e
                val key = "count_plugin_" + plugin.a
                val count = plugin.d
                val editor = preferences.b as SharedPreferences.Editor?
                if (editor != null) {
                    editor.putInt(key, count)
                }
                val pendingEditor = g10.b_2.e.b as SharedPreferences.Editor?
                if (pendingEditor != null) {
                    com.bumptech.glide.c_2.H(hn.e(pendingEditor), 0L)
                }
            }
        }
        val config = g10.b_2.b
        val request = f10.f(config.d, c5.o.b(), config.e, reportData)
        val reporter = g10.b_2.f
        val handler: e10.a_2? = reporter?.e
        val result: Int? = if (reporter != null && handler != null) {
            handler.b(request, ax.b_2.I)
        } else {
            null
        }
        reportData.f_3 = result ?: reportData.f_3
    }

    override fun l(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var result: WindowInsetsCompat? = insets
        return when (type) {
            2 -> {
                val originalTop = insets.d()
                val delegate = target as h0
                val context = delegate.l
                var top = insets.d()
                val actionModeView = delegate.w_2
                val showStatusGuard: Boolean
                if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = delegate.w_2.layoutParams as ViewGroup.MarginLayoutParams
                    var updateLayoutParams = true
                    if (delegate.w_2.isShown) {
                        if (delegate.d0 == null) {
                            delegate.d0 = Rect()
                            delegate.e0 = Rect()
                        }
                        val insetsRect = delegate.d0
                        val localInsets = delegate.e0
                        insetsRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                        val subDecor = delegate.B
                        if (Build.VERSION.SDK_INT >= 29) {
                            j4.a(subDecor, insetsRect, localInsets)
                        } else {
                            // Older releases reach View.computeFitSystemWindows through reflection
                            if (!k4_2.a) {
                                k4_2.a = true
                                try {
                                    k4_2.b = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows", Rect::class.java, Rect::class.java
                                    )
                                    if (!k4_2.b.isAccessible) {
                                        k4_2.b.isAccessible = true
                                    }
                                } catch (ignored: NoSuchMethodException) {
                                }
                            }
                            val method = k4_2.b
                            if (method != null) {
                                try {
                                    method.invoke(subDecor, insetsRect, localInsets)
                                } catch (ignored: Exception) {
                                }
                            }
                        }
                        val insetTop = insetsRect.top
                        val insetLeft = insetsRect.left
                        val insetRight = insetsRect.right
                        val rootInsets = p0.a(delegate.B)
                        val rootLeft = if (rootInsets == null) 0 else rootInsets.b()
                        val rootRight = if (rootInsets == null) 0 else rootInsets.c()
                        val marginsChanged: Boolean
                        if (layoutParams.topMargin == insetTop && layoutParams.leftMargin == insetLeft
                            && layoutParams.rightMargin == insetRight
                        ) {
                            marginsChanged = false
                        } else {
                            layoutParams.topMargin = insetTop
                            layoutParams.leftMargin = insetLeft
                            layoutParams.rightMargin = insetRight
                            marginsChanged = true
                        }
                        if (insetTop > 0 && delegate.D == null) {
                            val newGuard = View(context)
                            delegate.D = newGuard
                            newGuard.visibility = 8
                            val guardParams = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.B.addView(delegate.D, -1, guardParams)
                        } else {
                            val existingGuard = delegate.D
                            if (existingGuard != null) {
                                val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                                val height = guardParams.height
                                val topMargin = layoutParams.topMargin
                                if (height != topMargin || guardParams.leftMargin != rootLeft
                                    || guardParams.rightMargin != rootRight
                                ) {
                                    guardParams.height = topMargin
                                    guardParams.leftMargin = rootLeft
                                    guardParams.rightMargin = rootRight
                                    delegate.D.layoutParams = guardParams
                                }
                            }
                        }
                        val statusGuard = delegate.D
                        val hasStatusGuard = statusGuard != null
                        if (statusGuard != null && statusGuard.visibility != 0) {
                            val guard = delegate.D
                            // 0x2000: light status bar requested
                            guard.setBackgroundColor(
                                if ((guard.windowSystemUiVisibility and 0x2000) != 0)
                                    context.getColor(color.abc_decor_view_status_guard_light)
                                else context.getColor(color.abc_decor_view_status_guard)
                            )
                        }
                        if (!delegate.I && hasStatusGuard) {
                            top = 0
                        }
                        showStatusGuard = hasStatusGuard
                        updateLayoutParams = marginsChanged
                    } else if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0
                        showStatusGuard = false
                    } else {
                        showStatusGuard = false
                        updateLayoutParams = false
                    }
                    if (updateLayoutParams) {
                        delegate.w_2.layoutParams = layoutParams
                    }
                } else {
                    showStatusGuard = false
                }
                val guard = delegate.D
                if (guard != null) {
                    guard.visibility = if (showStatusGuard) 0 else 8
                }
                x0.m(view, if (originalTop != top) insets.f(insets.b(), top, insets.c(), insets.a()) else result)
            }
            else -> {
                val layout = target as CollapsingToolbarLayout
                if (!layout.fitsSystemWindows) {
                    result = null
                }
                if (!Objects.equals(layout.F, result)) {
                    layout.F = result
                    layout.requestLayout()
                }
                insets.a.c()
            }
        }
    }

    override fun m(value: Any?) {
        val owner = target as k
        val state = value as mz.b_2
        if (e5_2.q()) {
            Objects.toString(owner)
        }
        if ((mz.d_2.a.c as fz.b_2?) == null) {
            return
        }
        state.a = 0
        state.b = null
        state.c = null
        e5_2.q()
    }

    override fun onFail(message: String) {
        val adapter = target as NetworkAdapter
        adapter.isInitialized.set(false)
        adapter.isInitializing.set(false)
        for (item in adapter.initializeCallbackSet) {
            val callback = item as InternalNetworkInitializationCallback
            callback.onFail(adapter, message)
        }
        adapter.initializeCallbackSet.clear()
    }

    override fun onSuccess() {
        val adapter = target as NetworkAdapter
        adapter.isInitialized.set(true)
        adapter.isInitializing.set(false)
        for (item in adapter.initializeCallbackSet) {
            val callback = item as InternalNetworkInitializationCallback
            callback.onSuccess(adapter)
        }
        adapter.initializeCallbackSet.clear()
    }

    fun findCachedFile(url: String): File? {
        val jsonFile = File(getNetworkCacheDir(), buildCacheFileName(url, a_2.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getNetworkCacheDir(), buildCacheFileName(url, a_2.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(getNetworkCacheDir(), buildCacheFileName(url, a_2.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }


    fun createSpringMotion(view: View, position: pn.a_2, start: Float, end: Float): f {
        val motion = m7.f(view, position)
        val spring = zh.e.z(
            (target as s).t, attr.motionSpringFastSpatial,
            style.Motion_Material3_Spring_Standard_Default_Spatial
        )
        motion.k = spring
        motion.b = start
        motion.c = true
        spring.i = end
        return motion
    }

    fun createPlaceholderMotion(view: View, z: Boolean): f {
        val helper = target as s
        var textView = helper.s.placeholderTextView
        if (TextUtils.isEmpty(textView.text) || z) {
            textView = helper.s.textView
        }
        var offset = (s.c(helper, textView, view) - computeToolbarOffset(helper.g)).toFloat()
        if (g0.j(helper.s)) {
            offset += (textView.width - view.width).toFloat()
        }
        val from = if (z) offset else 0f
        val to = if (z) 0f else offset
        return createSpringMotion(view, f.n, from, to)
    }

    override fun reset() {
    }

    override fun run() {
        (target as r).onComplete()
    }

    fun computeToolbarOffset(toolbar: Toolbar): Int {
        val helper = target as s
        val searchBarStart = helper.m(helper.s)
        val paddingStart = helper.f.paddingStart
        val marginStart = (toolbar.layoutParams as ViewGroup.MarginLayoutParams).marginStart
        if (g0.j(helper.s)) {
            return helper.s.width + searchBarStart - (helper.f.width - paddingStart - marginStart)
        }
        return searchBarStart - paddingStart - marginStart
    }

    fun createToolbarMotion(toolbar: Toolbar, z: Boolean): f {
        val helper = target as s
        val searchBarWidth = helper.s.width
        val container = helper.f
        val containerWidth = container.width
        val paddingStart = container.paddingStart
        val horizontalPadding = container.paddingEnd + paddingStart
        val layoutParams = helper.g.layoutParams as ViewGroup.MarginLayoutParams
        val marginStart = layoutParams.marginStart
        val toolbarWidth = containerWidth - horizontalPadding - (layoutParams.marginEnd + marginStart)
        val from = if (z) searchBarWidth else toolbarWidth
        val to = if (z) toolbarWidth else searchBarWidth
        val motion = createSpringMotion(toolbar, bk.m(this), from.toFloat(), to.toFloat())
        val listener = p(this, z, toolbar)
        val listeners = motion.i
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        return motion
    }

    fun hideSoftInput() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun getNetworkCacheDir(): File {
        val context = (target as com.airbnb.lottie.d_2).c
        val dir = File(context.cacheDir, "lottie_network_cache")
        if (dir.isFile) {
            dir.delete()
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }


    fun reportCacheData() {
        if (n10.d_2.d) {
            n10.d_2.a.d("VelleVel_report_ReporterMachine", "reportCacheData")
        }
        val context = g10.b_2.a
        val delay: Long
        if (context != null) {
            delay = try {
                val applicationInfo = context.applicationInfo
                // Debuggable builds report sooner
                if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    1000L
                } else {
                    60000L
                }
            } catch (e: Throwable) {
                60000L
            }
        } else {
            delay = 60000L
        }
        j10.e.b(target as io.bidmachine.media3.exoplayer.drm.h, delay)
        j10.e.b(b.b_2(26), delay)
    }

    fun requestFocusOnView() {
        val host = target as View?
        if (host != null) {
            var view: View?
            if (!host.isInEditMode && !host.onCheckIsTextEditor()) {
                view = host.rootView.findFocus()
            } else {
                host.requestFocus()
                view = host
            }
            if (view == null) {
                view = host.rootView.findViewById(android.R.id.content)
            }
            if (view != null && view.hasWindowFocus()) {
                view.post(com.google.android.material.bottomappbar.a_2(view, 2))
            }
        }
    }

    fun addAllToCache(objects: List<*>, ids: List<*>) {
        val cache = target as s00.a_2
        val objectList = objects as ArrayList<*>
        val size = objectList.size
        val idList = ids as ArrayList<*>
        if (size != idList.size) {
            throw IllegalArgumentException("Two lists have different sizes.")
        }
        if (objectList.isEmpty()) {
            return
        }
        val objectClass = objectList[0]!!.javaClass
        cache.O(objectClass)
        synchronized(cache.e_3 as ConcurrentHashMap<*, *>) {
            val key = (cache.d as q00.a_2).l(objectClass)
            val map = (cache.e_3 as ConcurrentHashMap<Any?, Any?>).get(key) as MutableMap<Any?, Any?>
            val count = objectList.size
            for (index in 0 until count) {
                val id = idList[index] as String?
                val item = objectList[index]
                if (item == null || TextUtils.isEmpty(id)) {
                    throw IllegalArgumentException("Object is null or id is null.")
                }
                if (item.javaClass != objectClass) {
                    throw IllegalArgumentException("Object type is different from others.")
                }
                map[id] = item
            }
            val task = cj.g(24, cache, objectList, idList)
            s00.a_2.H(a8.c_2(task, 4))
        }
    }

    fun reportStatus(count: Int, status: Int) {
        if (count > 0) {
            val reporter = g10.b_2.f
            if (reporter != null) {
                val handler = reporter.e
                if (handler != null) {
                    handler.g(d8.i.d(status), count)
                }
            }
        }
    }

    override fun a(uri: Uri, projection: Array<String>, selectionArgs: Array<String>): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    companion object {
        /**
         * Builds the cache file name for [url]; names that would be too long are replaced by their MD5 hash.
         */
        @JvmStatic
        fun buildCacheFileName(url: String, extension: a_2, temp: Boolean): String {
            var suffix = extension.b
            if (temp) {
                suffix = ".temp" + suffix
            }
            var name = url.replace(Regex("\\W+"), "")
            val maxLength = 242 - suffix.length
            if (name.length > maxLength) {
                val digest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    name = name.substring(0, maxLength)
                    return HashHelper.q("lottie_cache_", name, suffix)
                }
                val hash = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (value in hash) {
                    builder.append(String.format("%02x", value))
                }
                name = builder.toString()
            }
            return HashHelper.q("lottie_cache_", name, suffix)
        }

        @JvmStatic
        fun createFadeAnimator(show: Boolean): ValueAnimator {
            if (show) {
                return ValueAnimator.ofFloat(0f, 1f)
            }
            return ValueAnimator.ofFloat(1f, 0f)
        }
    }
}
