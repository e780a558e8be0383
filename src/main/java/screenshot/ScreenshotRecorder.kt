package screenshot

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.appcompat.widget.c0_2
import app.monitor.TaggedValue
import logging.Logger2
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Records the replay's tracked root view: a draw of the root marks the screen changed, and each
 * capture (ReplayManager's capturer) copies the root's window into [backBitmap] on the main thread,
 * then, on [executor], into [frontBitmap] and as a JPEG frame into the manager's replay resources.
 * ReplayManager builds one per start with the recording size, its options, the main-looper handler
 * holder, the scheduler it hands over and the callback holding the manager.
 */
class ScreenshotRecorder(
    @JvmField val config: ScreenshotRecorderConfig,
    @JvmField val options: c0_2,
    @JvmField val mainHandler: AppInitHelper,
    @JvmField val executor: ScheduledExecutorService,
    @JvmField val callback: TaggedValue,
) : ViewTreeObserver.OnDrawListener {

    @JvmField
    var rootRef: WeakReference<View>? = null

    /**
     * True while capture is on: on from the start, cleared by pause and by a start in the
     * background, set again by resume.
     */
    @JvmField
    val idle = AtomicBoolean(true)

    private val contentChanged = AtomicBoolean(false)

    /** The draw-marked flag under the name other versions' capture tasks read (cleared before a copy). */
    val capturing: AtomicBoolean
        get() = contentChanged

    /** Set while a capture is asked for and not yet done (the manager sets it; a failed copy clears it). */
    @JvmField
    val pendingCapture = AtomicBoolean(false)

    /** The recording size and scale, under the names other versions' callers use. */
    val settings: ScreenshotRecorderConfig
        get() = config

    @JvmField
    val size: ScreenshotRecorderConfig = config

    /** The tag of the recorder's log lines. */
    val logTag: String
        get() = LOG_TAG

    /** Where the window copies' callbacks run: the main-looper handler holder. */
    val renderThread: AppInitHelper
        get() = mainHandler

    /** A one-pixel bitmap, made on first use, to draw into when only a canvas is needed. */
    @JvmField
    val drawLock: common.LazyValue<Bitmap> =
        common.LazyFactory.create { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }

    val singlePixelBitmap: Bitmap
        get() = drawLock.value

    /** The last whole frame. */
    @JvmField
    val frontBitmap: Bitmap =
        Bitmap.createBitmap(config.recordingWidth, config.recordingHeight, Bitmap.Config.ARGB_8888)

    /** The window copy's target, scaled to the recording size. */
    @JvmField
    val backBitmap: Bitmap =
        Bitmap.createBitmap(config.recordingWidth, config.recordingHeight, Bitmap.Config.ARGB_8888)

    val inputBitmap: Bitmap
        get() = backBitmap

    /** Maps view coordinates to the recording bitmap's pixels (the recording's scale factors). */
    val prescaledMatrix: android.graphics.Matrix =
        android.graphics.Matrix().apply { preScale(config.scaleFactorX, config.scaleFactorY) }

    /** Moves the draw listener onto [root], which becomes the view captured from now on. */
    fun attach(root: View) {
        val current = rootRef?.get()
        if (current == root) return
        detachFromView(current)
        rootRef?.clear()
        rootRef = WeakReference(root)
        androidx.core.os.j_2.a(root, this)
        contentChanged.set(true)
    }

    fun detachFromView(root: View?) {
        val observer = root?.viewTreeObserver ?: return
        if (observer.isAlive) observer.removeOnDrawListener(this)
    }

    override fun onDraw() {
        val root = rootRef?.get() ?: return
        if (root.width <= 0 || root.height <= 0 || !root.isShown) return
        contentChanged.set(true)
    }

    /** Takes one frame when capture is on and the screen changed since the last one. */
    fun capture() {
        if (!idle.get() || !contentChanged.getAndSet(false)) return
        val root = rootRef?.get() ?: return
        val window = windowOf(root) ?: return
        val handler = mainHandler.data as Handler
        handler.post {
            try {
                PixelCopy.request(window, backBitmap, { result ->
                    if (result == PixelCopy.SUCCESS) executor.execute { publish() }
                }, handler)
            } catch (e: Throwable) {
                Logger2.INSTANCE.error(LOG_TAG, "Failed to capture replay recording", e)
            }
        }
    }

    /** Stops the scheduler that the manager handed over. */
    fun release() {
        executor.shutdownNow()
    }

    internal fun publish() {
        if (backBitmap.isRecycled || frontBitmap.isRecycled) return
        Canvas(frontBitmap).drawBitmap(backBitmap, 0f, 0f, null)
        val resources = (callback.value as ReplayManager).resources
        val dir = resources.replayDir.value as File
        val timestamp = System.currentTimeMillis()
        try {
            dir.mkdirs()
            val file = File(dir, "$timestamp.jpg")
            FileOutputStream(file).use { frontBitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            resources.lock.lockAndGet().use {
                // Past maxFrames the oldest frame and its file go.
                resources.frames.add(ReplayFrame(file, timestamp, null))
                while (resources.frames.size > resources.maxFrames) {
                    (resources.frames.removeAt(0) as ReplayFrame).screenshot.delete()
                }
            }
        } catch (e: Exception) {
            Logger2.INSTANCE.error(LOG_TAG, "Failed to store replay frame", e)
        }
    }

    private fun windowOf(view: View): Window? {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return (context as? Activity)?.window
    }

    private companion object {
        /** RecordingQuality.LOW's screenshot quality. */
        const val JPEG_QUALITY = 50

        const val LOG_TAG = "BuglyReplayManager"
    }
}
