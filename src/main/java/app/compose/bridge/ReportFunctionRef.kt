/*
 * Implements a three-argument function reference whose mode picks one of three jobs. Mode 0 starts
 * a drag-and-drop on the bound AndroidComposeView, carrying a ResizeRequest built from display
 * density, font scale, the packed size and a callback. Modes 1 to 8 pass a string, a map and a
 * long to ReportDispatcher.tryEnqueue under a fixed report name, and modes 1 and 6 use the same
 * name. Any other mode appends a LogLine to the shared VpnLogHost buffer, which holds at most 96
 * lines and is locked during the change, then schedules a flush if connected.
 */
package app.compose.bridge

import android.os.Build
import androidx.compose.ui.platform.AndroidComposeView
import app.vpn2.LogLine
import app.vpn2.VpnLogHost
import booster.request.ReportDispatcher
import dragdrop.DragCompat
import geometry.SizeInfo
import resize.ResizeRequest
import unit.DensityScale
import java.util.ArrayDeque

class ReportFunctionRef(
    arity: Int,
    boundReceiver: Any?,
    ownerClass: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    private val mode: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, ownerClass, name, signature, flags), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 requires a null first argument, and any non-null value throws
                // ClassCastException.
                if (p1 != null) {
                    throw ClassCastException()
                }
                val size = (p2 as SizeInfo).packedValue
                val resultCallback = p3 as (Any?) -> Any?
                val view = this.receiver as AndroidComposeView
                val companion = AndroidComposeView.L0
                val displayMetrics = view.context.resources.displayMetrics
                // Density comes from the display metrics and font scale from the current
                // configuration.
                val densityScale = DensityScale(displayMetrics.density, view.context.resources.configuration.fontScale)
                val resizeRequest = ResizeRequest(densityScale, size, resultCallback)
                // Below API 24 this throws before any drag starts, so startDragAndDrop is reached
                // only on API 24 and up.
                if (Build.VERSION.SDK_INT < 24) {
                    throw NullPointerException()
                }
                return DragCompat.startDragAndDrop(view, null, resizeRequest)
            }
            1 -> {
                val s = p1 as String
                val map = p2 as Map<String, Any>
                val j = (p3 as Number).toLong()
                // p3 may be any Number and is narrowed to Long. tryEnqueue's result is returned
                // unchanged.
                return ReportDispatcher.tryEnqueue("monitor_report", s, map, j)
            }
            2 -> {
                val s = p1 as String
                val map = p2 as Map<String, Any>
                val j = (p3 as Number).toLong()
                return ReportDispatcher.tryEnqueue("acceleration_heartbeat_report", s, map, j)
            }
            3 -> {
                val s = p1 as String
                val map = p2 as Map<String, Any>
                val j = (p3 as Number).toLong()
                return ReportDispatcher.tryEnqueue("network_request_report", s, map, j)
            }
            4 -> {
                val s = p1 as String
                val map = p2 as Map<String, Any>
                val j = (p3 as Number).toLong()
                return ReportDispatcher.tryEnqueue("network_route_report", s, map, j)
            }
            5 -> {
                val s = p1 as String
                val map = p2 as Map<String, Any>
                val j = (p3 as Number).toLong()
                return ReportDispatcher.tryEnqueue("traffic_report", s, map, j)
            }
            6 -> {
                val s = p1 as String
                val map = p2 as Map<String, Any>
                val j = (p3 as Number).toLong()
                // Uses the same report name as mode 1.
                return ReportDispatcher.tryEnqueue("monitor_report", s, map, j)
            }
            7 -> {
                val s = p1 as String
                val map = p2 as Map<String, Any>
                val j = (p3 as Number).toLong()
                return ReportDispatcher.tryEnqueue("network_endpoint_probe_report", s, map, j)
            }
            8 -> {
                val s = p1 as String
                val map = p2 as Map<String, Any>
                val j = (p3 as Number).toLong()
                return ReportDispatcher.tryEnqueue("network_link_probe_report", s, map, j)
            }
            else -> {
                // The arguments are level, message and tag, in that order, and each must have
                // exactly the cast type.
                val level = (p1 as Number).toInt()
                val msg = p2 as String
                val tag = p3 as String
                // The timestamp is taken before the lock is acquired, so it marks the call and not
                // the insertion.
                val ts = System.currentTimeMillis()
                val host = VpnLogHost.buffer
                // The run label lets return@run leave only the locked block, so the flush check
                // below still runs when a new line is dropped.
                run {
                    // The message keeps at most its first 80 characters. For example, a
                    // 2000-character tag becomes 1535 characters plus the ellipsis, 1536 in total.
                    synchronized(host) {
                        // Tags longer than 1536 characters go through take(1535) with an
                        // ellipsis appended. Shorter tags are kept unchanged.
                        val q = LogLine(
                            level,
                            msg.take(80),
                            if (tag.length > 1536) tag.take(1535).plus("\u2026") else tag,
                            ts,
                        )
                        // When the buffer is full, evict the oldest unpinned line; if all are pinned,
                        // an unpinned new line is dropped and a pinned one replaces the oldest.
                        if ((host.d as ArrayDeque<*>).size == 96) {
                            // c rises by one every time a line meets a full buffer, even when that
                            // line is then dropped.
                            host.c++
                            var found: LogLine? = null
                            // The deque iterates from head to tail, and lines are added at the
                            // tail, so the first unpinned match is the oldest unpinned line.
                            for (candidate in host.d as ArrayDeque<*>) {
                                if (!(candidate as LogLine).pinned) {
                                    found = candidate
                                    break
                                }
                            }
                            if (found != null) {
                                (host.d as ArrayDeque<Any?>).remove(found)
                            } else {
                                if (!q.pinned) {
                                    return@run
                                }
                                (host.d as ArrayDeque<*>).removeFirst()
                            }
                        }
                        (host.d as ArrayDeque<Any?>).addLast(q)
                    }
                }
                // This runs outside the lock whether or not the new line was stored.
                if (VpnLogHost.connected) {
                    VpnLogHost.scheduleFlush()
                }
                return Unit
            }
        }
    }
}
