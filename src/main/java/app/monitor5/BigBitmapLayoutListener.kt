/*
 * Finds oversized bitmaps in a view tree and sends them as one "memory"/"big_bitmap" report. Each
 * global layout cancels pending message 0 on the handler and posts it again 1000 ms later, on the
 * shared monitor looper. collectBitmaps walks the tree depth-first, letting each runtime in
 * matcher.second turn a view's background and image drawable into entries of one shared list.
 * report packs that list with screen and process attributes, dispatches it, then notifies every
 * registered SessionView.
 */
package app.monitor5

import app.AppUtils
import android.graphics.drawable.Drawable
import android.os.HandlerThread
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.app.g
import app.core.TaggedWrapper
import com.google.android.gms.internal.measurement.e5_2
import config.ConfigManager as AppConfigHolder
import app.report4.AccessPolicy as ReportDispatcher
import logging.Logger2
import fileinfo.MetricListener
import zennenix.MonitorConfig
import org.json.JSONObject
import text.font.ThreadUtil
import registry.EntryRegistry
import app.ipc2.ReportUtils
import screen.ScreenInfo
import threads.LooperHolder
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

class BigBitmapLayoutListener(
    val name: String,
    view: View?,
    val matcher: TaggedWrapper,
    val screenInfo: ScreenInfo,
) : ViewTreeObserver.OnGlobalLayoutListener {
    val viewRef: WeakReference<View?>
    val handler: g

    init {
        // This uses the same lazy creation as ZenneNix2.initConfigFetcher, so one monitor
        // thread serves both.
        if (LooperHolder.monitorLooper == null) {
            synchronized(LooperHolder::class.java) {
                if (LooperHolder.monitorLooper == null) {
                    val thread = HandlerThread("VelleVel_Monitor")
                    thread.start()
                    LooperHolder.monitorLooper = thread.looper
                }
            }
        }
        // The looper was set just above, by this block or an earlier caller, so the non-null
        // assertion holds; this listener itself is passed as the last argument.
        this.handler = g(14, LooperHolder.monitorLooper!!, this)
        this.viewRef = WeakReference<View?>(view as View?)
    }

    /**
     * Visits item, then each child in index order, appending findings to list. The path grows one
     * line per level: a child at index 2 gets path + " \n " + describeObject(child, 2), so a deep
     * view's entry carries its whole route from the root.
     */
    fun collectBitmaps(
        list: ArrayList<Any?>,
        windowName: String,
        path: String,
        item: View?,
    ) {
        // Only GONE views are pruned by visibility; INVISIBLE ones are still scanned. A skipped
        // view also skips its whole subtree, since the recursion below is never reached.
        if (item == null || item.getVisibility() == View.GONE || item.getWidth() <= 0 || item.getHeight() <= 0) {
            return
        }
        val wrapper: TaggedWrapper = matcher
        val drawable = item.getBackground()

        val imageDrawable: Drawable?
        if (item is ImageView) {
            imageDrawable = item.getDrawable()
        } else {
            imageDrawable = null
        }
        // The loop variable shadows the matcher field, which is why the field was read into
        // wrapper first; each runtime is asked twice per view, once for the background and once
        // for the image drawable.
        for (matcher in (wrapper.second as HashMap<*, MiniGameRuntime>).values) {
            wrapper.reportBigBitmap(list, windowName, path, item, matcher.applyBackground(drawable))
            wrapper.reportBigBitmap(
                list,
                windowName,
                path,
                item,
                matcher.applyDrawable(imageDrawable)
            )
        }

        if (item is ViewGroup) {
            if (item.getChildCount() > 0) {
                for (i in 0..<item.getChildCount()) {
                    val childAt = item.getChildAt(i)
                    if (childAt != null) {
                        this.collectBitmaps(
                            list, windowName,
                            path + " \n " + ReportUtils.describeObject(
                                childAt,
                                i
                            ),
                            childAt
                        )
                    }
                }
            }
        }
    }

    /**
     * One try covers the whole report, so any failure, including in saveToFile or dispatch, is
     * only logged. An empty list sends nothing, yet the SessionView loop after the try still runs.
     */
    fun report(arrayList: ArrayList<Any?>) {
        try {
            if (!arrayList.isEmpty()) {
                val xBuildAttributes = AppUtils.buildAttributes(AppUtils.EMPTY_STRINGS)
                val currentApplication = MonitorConfig.application
                xBuildAttributes.put("process_name", ThreadUtil.processName())
                xBuildAttributes.put("stage", SessionState.instance.getStage())
                xBuildAttributes.put("is64bit", android.os.Process.is64Bit())
                xBuildAttributes.put("width_pixels", screenInfo.width)
                xBuildAttributes.put("height_pixels", screenInfo.height)
                xBuildAttributes.put("density_dpi", screenInfo.densityDpi)
                // The configured percent becomes a ratio with a floor of 1.5: thresholdPercent 120
                // gives 1.2 and is raised to 1.5, while 250 gives 2.5 and is kept.
                var value: Float =
                    AppConfigHolder.instance.getConfig("big_bitmap").params.thresholdPercent / 100.0f
                if (value < 1.5f) {
                    value = 1.5f
                }
                xBuildAttributes.put("threshold", value.toDouble())
                val xJsonArray = JSONObject()
                // Up to 100 entries go inline in the body under "bitmap_over_decode"; at 101 or
                // more they are written through saveToFile, whose result goes into the attributes
                // as "fileObj", and the body only names "BitmapOverDecode.json".
                val uploadFile = if (arrayList.size <= 100) {
                    xJsonArray.put(
                        "bitmap_over_decode",
                        ScreenInfo.buildBitmapJson(arrayList)
                    )
                    true
                } else {
                    xBuildAttributes.put("fileObj", screenInfo.saveToFile(arrayList))
                    xJsonArray.put("json_file_path", "BitmapOverDecode.json")
                    false
                }
                val currentApplication2 = MonitorConfig.application
                val userMeta = MonitorConfig.userMeta
                val xBuildEventParams = AppUtils.buildReportParams(
                    currentApplication2,
                    "memory",
                    "big_bitmap",
                    userMeta
                )
                xBuildEventParams.put("Attributes", xBuildAttributes)
                xBuildEventParams.put("Body", xJsonArray)

                val metricListener = MetricListener(
                    userMeta.userID,
                    "BigBitmap",
                    xBuildEventParams
                )
                // The inline case uploads with strategy 1 and the file case with 3.
                val uploadStrategy: Int =
                    if (uploadFile) 1 else 3
                metricListener.strategy.uploadStrategy = uploadStrategy
                e5_2.c(false, metricListener)
                e5_2.a(metricListener)
                metricListener.isReady = true
                ReportDispatcher.instance.report(metricListener, null)
            }
        } catch (e2: Throwable) {
            Logger2.instance.error("VelleVel_BigBitmap_Reporter", e2)
        }
        // Every SessionView in the registry is told a report cycle ended, whether the list was
        // empty, sent or failed.
        for (entry in EntryRegistry.entries.all()) {
            if (entry is SessionView) {
                entry.onReport()
            }
        }
    }

    /**
     * Only the last layout in any 1000 ms quiet window leads to a message, because the pending one
     * is removed before re-posting.
     */
    override fun onGlobalLayout() {
        val handler = this.handler
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 1000L)
    }
}
