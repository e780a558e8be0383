// Roles of DispatchRunnable that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.GLES20
import android.opengl.GLUtils
import android.view.MotionEvent
import android.view.Surface
import android.webkit.WebView
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.s
import androidx.work.impl.WorkDatabase
import app.dispatch2.RequestBuilderInterceptor
import app.store.Chain
import app.vpn.VpnExitDiagnostics
import app.continuation.ActionLambda
import app.work.WorkCanceller
import screenshot.BuglyReplayManager
import screenshot.ReplayCaptureFunction
import screenshot.ScreenshotRecorder
import layout.LayoutNode
import logging.Logger2
import playback.PlayerSurfaceListener
import workruntime.WorkRuntime
import workspec.WorkSpecStore
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.p2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.material.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.d0
import com.google.android.material.datepicker.h
import com.seldenia.booster.dynamic.SetupLoader
import com.mbridge.msdk.config.component.cal.CalCpt
import com.mbridge.msdk.config.component.load.LoadCpt
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner
import com.renrinex.android.asdk.base.PublicPurchaseListener
import com.renrinex.android.asdk.core.ASDKManager
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.impl.Q
import java.nio.ByteBuffer
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The other roles of the merged DispatchRunnable (kinds 0, 3, 4 and 6..28, and the default branch),
 * set aside unchanged: nothing in the program constructs an app.dispatch.DispatchRunnable with these
 * kinds (built: 1 and 2 in androidx/room/w.kt, 5 in DeviceInfoReporter). Most call SDK internals
 * (AppLovin, Mbridge, ...) that are missing.
 */
class DispatchRunnableRoles(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    /**
     * Chooses a branch by kind and casts first and second to the types that branch expects, so
     * arguments of any other type throw ClassCastException at the cast; any kind not listed goes
     * to the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val spherical = first as SphericalGLSurfaceView
                val surfaceTexture = second as SurfaceTexture

                val oldSurfaceTexture: SurfaceTexture? = spherical.h
                val oldSurface: Surface? = spherical.i

                val newSurface = Surface(surfaceTexture)
                spherical.h = surfaceTexture
                spherical.i = newSurface

                // Every registered listener's player is switched to the new surface before the old
                // texture and surface are released, so no player is left writing into a released
                // surface; CopyOnWriteArrayList iterates a snapshot, so listeners added or removed
                // meanwhile do not break the loop.
                for (component in spherical.b as CopyOnWriteArrayList<PlayerSurfaceListener>) {
                    component.player.setVideoOutput(newSurface)
                }

                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            // Kinds 3, 4 and 6, like most of the later kinds, only forward the two cast arguments
            // to a single call and add no logic of their own.
            3 -> CalCpt.f(first as CalCpt, second as HashMap<*, *>)
            4 -> (first as RequestBuilderInterceptor).intercept(second as Chain)
            6 -> VpnExitDiagnostics.collectPreviousExits(
                first as Context,
                second as ActionLambda
            )
            7 -> {
                val recorder = first as ScreenshotRecorder
                val layoutNode = second as LayoutNode
                // capturing is set true only after the whole second stage succeeds and false when
                // it fails, while captureReady is cleared only on success.
                val contributionLock = recorder.capturing
                val logTag = recorder.logTag
                val sourceBitmap = recorder.inputBitmap

                // Blur the screenshot on the GPU; fall back to an unblurred copy if that fails.
                val blurred = try {
                    // GL state is rebuilt when it is not initialized or the bitmap size differs
                    // from the last frame; frameWidth and frameHeight are written only after
                    // initGl returns, so a throwing initGl does not record the new size.
                    if (!recorder.initialized ||
                        recorder.frameWidth != sourceBitmap.width ||
                        recorder.frameHeight != sourceBitmap.height
                    ) {
                        recorder.release()
                        recorder.initGl(sourceBitmap.width, sourceBitmap.height)
                        recorder.frameWidth = sourceBitmap.width
                        recorder.frameHeight = sourceBitmap.height
                    }

                    val display = recorder.eglDisplay
                    val surface = recorder.eglSurface
                    // A false result is turned into an exception so that the catch below takes
                    // over and returns an unblurred copy instead.
                    if (!EGL14.eglMakeCurrent(display, surface, surface, recorder.eglContext)) {
                        throw RuntimeException("Failed to make EGL context current")
                    }

                    GLES20.glViewport(0, 0, sourceBitmap.width, sourceBitmap.height)
                    GLES20.glUseProgram(recorder.programId)
                    val textureIds = recorder.textureIds!!
                    // texSubImage2D only overwrites an already allocated texture of matching size,
                    // which is why a size change forces the rebuild above rather than uploading
                    // into the old texture.
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0])
                    GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, sourceBitmap)
                    // Shader inputs: a radius of 5, the resolution as the bitmap size in pixels
                    // (for example 1080 and 2400), and the sampler bound to texture unit 0.
                    GLES20.glUniform1f(recorder.radiusLocation, 5f)
                    GLES20.glUniform2f(
                        recorder.resolutionLocation,
                        sourceBitmap.width.toFloat(),
                        sourceBitmap.height.toFloat()
                    )
                    GLES20.glUniform1i(recorder.textureLocation, 0)
                    GLES20.glEnableVertexAttribArray(recorder.positionLocation)
                    GLES20.glEnableVertexAttribArray(recorder.texCoordLocation)

                    // Both attributes share one interleaved buffer with a 16-byte stride, that is
                    // four floats per vertex: position reads two components starting at buffer
                    // position 0, texture coordinates two components starting at buffer position
                    // 2.
                    recorder.vertexBuffer!!.position(0)
                    GLES20.glVertexAttribPointer(
                        recorder.positionLocation,
                        2,
                        GLES20.GL_FLOAT,
                        false,
                        16,
                        recorder.vertexBuffer
                    )
                    recorder.vertexBuffer!!.position(2)
                    GLES20.glVertexAttribPointer(
                        recorder.texCoordLocation,
                        2,
                        GLES20.GL_FLOAT,
                        false,
                        16,
                        recorder.vertexBuffer
                    )

                    // The target is cleared to fully transparent, then four vertices drawn as a
                    // triangle strip form the two triangles of a full-screen quad.
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

                    // Four bytes per pixel for RGBA, so a 1080 by 2400 frame needs 10,368,000
                    // bytes; RGBA unsigned bytes match the memory order of ARGB_8888, so
                    // copyPixelsFromBuffer takes the data without conversion.
                    val pixels = ByteBuffer.allocateDirect(sourceBitmap.width * sourceBitmap.height * 4)
                    GLES20.glReadPixels(
                        0,
                        0,
                        sourceBitmap.width,
                        sourceBitmap.height,
                        GLES20.GL_RGBA,
                        GLES20.GL_UNSIGNED_BYTE,
                        pixels
                    )
                    Bitmap.createBitmap(
                        sourceBitmap.width,
                        sourceBitmap.height,
                        Bitmap.Config.ARGB_8888
                    ).apply {
                        copyPixelsFromBuffer(pixels)
                    }
                } catch (throwable: Throwable) {
                    // Any failure in the GPU path logs, releases the GL state and yields an
                    // immutable copy in the source bitmap's config, so the second stage always
                    // receives a bitmap separate from inputBitmap.
                    Logger2.INSTANCE.error(logTag, "Failed to blur bitmap with OpenGL ES", throwable)
                    recorder.release()
                    sourceBitmap.copy(sourceBitmap.config, false)
                }

                // The second stage walks the layout tree with a capture function holding the
                // blurred bitmap, then draws that bitmap into outputBitmap at the origin.
                try {
                    layoutNode.visit(
                        ReplayCaptureFunction(
                            0,
                            recorder,
                            blurred
                        )
                    )
                    Canvas(recorder.outputBitmap).drawBitmap(blurred, 0f, 0f, null)
                    // Only when a scheduler is set, the blurred bitmap and the scheduler's target
                    // are handed on with a delay argument of 0L.
                    recorder.scheduler?.let { upload ->
                        val replayManager = upload.target as BuglyReplayManager
                        com.bumptech.glide.c_2.G(
                            androidx.fragment.app.f(blurred, replayManager, true, 1),
                            0L
                        )
                    }
                    contributionLock.set(true)
                    recorder.captureReady.set(false)
                } catch (throwable: Exception) {
                    Logger2.INSTANCE.error(logTag, "Failed to process blur screenshot", throwable)
                    if (!blurred.isRecycled) {
                        blurred.recycle()
                    }
                    contributionLock.set(false)
                }
            }
            8 -> VideoReportInner.c(first as VideoReportInner, second)
            9 -> ASDKManager.notifyPurchaseError(
                first as PublicPurchaseListener,
                second as Throwable
            )
            // Kinds 10 and 11 call Q.a with the same receiver, and the cast of second decides
            // which of the two overloads runs.
            10 -> Q.a(first as Q, second as Map<String, String?>?)
            11 -> Q.a(first as Q, second as OnFetchCompleteListener?)
            // The UUID is passed in its string form, the same form in which kind 13 reads ids from
            // the database.
            12 -> WorkCanceller.cancel(
                first as WorkRuntime,
                (second as UUID).toString()
            )
            // Finds the ids of work specs tagged offline_ping_sender_work whose state is none of
            // the three listed values, then cancels each one through the given WorkRuntime.
            13 -> {
                val workDatabase = first as WorkDatabase
                val operation = second as WorkRuntime
                val workSpecStore = workDatabase.workSpecDao() as WorkSpecStore
                // Ids of unfinished work specs carrying the given tag.
                val query = s.a(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)"
                )
                // Binds the tag to the query's only placeholder, index 1, which matches the
                // argument count 1 given with the SQL.
                query.j(1, "offline_ping_sender_work")
                val database = workSpecStore.database
                // The query runs synchronously on the calling thread.
                database.assertNotSuspendingTransaction()
                val cursor = database.query(query, null)
                // Every id is read before any cancel runs, so no cancel happens while the cursor
                // is open; finally closes the cursor and releases the query even if reading
                // throws, and an empty result cancels nothing.
                val workSpecIds = try {
                    val ids = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0))
                    }
                    ids
                } finally {
                    cursor.close()
                    query.release()
                }
                workSpecIds.forEach { workSpecId ->
                    WorkCanceller.cancel(operation, workSpecId)
                }
            }
            14 -> ActivityHandler.U(
                second as AdjustThirdPartySharing?,
                first as ActivityHandler
            )
            15 -> ActivityHandler.g(
                first as ActivityHandler,
                second as AdjustConfig?
            )
            16 -> AppLovinFullscreenActivity.e(
                first as AppLovinFullscreenActivity,
                second as Long?
            )
            17 -> AppLovinFullscreenActivity.f(
                first as AppLovinFullscreenActivity,
                second as p2_2?
            )
            18 -> com.applovin.impl.adview.a_2.a(
                first as com.applovin.impl.adview.a_2,
                second as MotionEvent
            )
            19 -> com.applovin.impl.adview.a_2.s(
                first as com.applovin.impl.adview.a_2,
                second as WebView
            )
            20 -> com.applovin.impl.adview.a_2.o(
                first as com.applovin.impl.adview.a_2,
                second as AppLovinAd
            )
            21 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                first as com.applovin.impl.sdk.nativeAd.b_2,
                second as AppLovinNativeAdImpl
            )
            22 -> AppLovinAdapterAdViewListener.a(
                first as AppLovinAdapterAdViewListener,
                second as AppLovinAd
            )
            23 -> {
                val button = first as MaterialButton
                val action = second as Runnable
                MaterialButton.W
                action.run()
                button.L?.also { layoutParams ->
                    button.setLayoutParams(layoutParams)
                    button.L = null
                    button.I = Int.MIN_VALUE.toFloat()
                }.also { button.requestLayout() }
            }
            24 -> {
                val dateTextWatcher = first as h
                val sourceText = second as String
                val textInputLayout = dateTextWatcher.b
                val dateFormat = dateTextWatcher.d
                val context = textInputLayout.context
                // The error text has three lines: the invalid-format message, the usage line
                // filled with sourceText, and an example built by formatting the time from d0.h()
                // with the watcher's date format; spaces become no-break spaces so neither the
                // pattern nor the example wraps in the middle.
                textInputLayout.error =
                    context.getString(R.string.mtrl_picker_invalid_format) +
                        "\n" +
                        String.format(
                            context.getString(R.string.mtrl_picker_invalid_format_use),
                            sourceText.replace(' ', '\u00a0')
                        ) +
                        "\n" +
                        String.format(
                            context.getString(R.string.mtrl_picker_invalid_format_example),
                            dateFormat.format(Date(d0.h().timeInMillis)).replace(' ', '\u00a0')
                        )
                // Runs only after the error text has been set on the layout.
                dateTextWatcher.a()
            }
            // Kinds 25 to 28 and the else branch again only forward the cast arguments to a single
            // call.
            25 -> SetupLoader.cleanupZipFile(
                first as SetupLoader,
                second as String
            )
            26 -> com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a(
                first as com.mbridge.msdk.config.component.info.provider.subprovider.a_2,
                second as com.mbridge.msdk.config.component.info.provider.listener.a_2?
            )
            27 -> com.mbridge.msdk.config.component.info.provider.subprovider.e.b(
                first as com.mbridge.msdk.config.component.info.provider.subprovider.e,
                second as com.mbridge.msdk.config.component.info.provider.listener.a_2?
            )
            28 -> com.mbridge.msdk.config.component.info.provider.subprovider.e.a(
                first as com.mbridge.msdk.config.component.info.provider.subprovider.e,
                second as Context
            )
            else -> LoadCpt.f(
                first as LoadCpt,
                second as String
            )
        }
    }
}
