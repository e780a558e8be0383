package androidx.appcompat.app

import ads.bridge.LocalBroadcastManager2
import android.app.Activity
import android.view.ViewGroup
import app.ipc2.ReportUtils
import app.monitor5.BigBitmapLayoutListener
import app.monitor5.GlobalLayoutMonitor
import logging.Logger2
import android.os.Handler
import android.os.Looper
import android.os.Message
import media.HttpDnsClient

/**
 * A Handler whose behaviour is chosen by [a]; [b] holds that kind's target. The kinds the program
 * builds are kept here: 3 (the HTTP DNS client that HuHuSolteZo sets up), 13 and 14 (GlobalLayoutMonitor
 * and BigBitmapLayoutListener: attach the layout listener, scan the laid-out screen for big bitmaps)
 * and the default, the pending local broadcasts (LocalBroadcastManager2 passes 16). The other kinds
 * stand in gRoles.java: kind 9 is built only by ForegroundTimeMonitor, whose battery sample there is
 * written against another version's monitor fields and is not carried over yet.
 *
 * Binds to the given looper, so every message for this kind is handled on that looper's thread.
 */
class g(@JvmField val a: Int, looper: Looper, @JvmField var b: Any?) : Handler(looper) {

    override fun handleMessage(message: Message) {
        when (a) {
            // what 0 refreshes and 1 expires cached entries. Other codes are ignored.
            3 -> {
                val httpDnsClient = b as HttpDnsClient
                val what = message.what
                if (what == 0) {
                    httpDnsClient.refresh()
                } else if (what == 1) {
                    HttpDnsClient.expire(httpDnsClient)
                }
            }
            // A null or finishing activity is ignored, so no listener is attached to a screen
            // that is going away.
            13 -> {
                if (message.what == 1) {
                    val activity = message.obj as Activity?
                    if (activity != null && !activity.isFinishing) {
                        (b as GlobalLayoutMonitor).registerListener(activity)
                    }
                }
            }
            // The root view is held weakly. Nothing happens if it is gone or is not a ViewGroup,
            // and errors are logged instead of thrown.
            14 -> {
                val listener = b as BigBitmapLayoutListener
                val root = listener.viewRef.get()
                try {
                    if (root is ViewGroup) {
                        val bitmaps = ArrayList<Any?>()
                        listener.collectBitmaps(bitmaps, listener.name, ReportUtils.describeObject(root, null), root)
                        if (bitmaps.size > 0) {
                            listener.report(bitmaps)
                        }
                    }
                } catch (e: Throwable) {
                    Logger2.instance.error("VelleVel_BigBitmap_RootViewDetectListener", e)
                }
            }
            else -> {
                if (message.what != 1) {
                    super.handleMessage(message)
                    return
                }
                val broadcastQueue = b as LocalBroadcastManager2
                while (true) {
                    // The pending list is copied and cleared under the receivers lock, so
                    // broadcasts queued meanwhile are picked up on the next pass of the loop.
                    synchronized(broadcastQueue.receivers) {
                        val size = broadcastQueue.pendingBroadcasts.size
                        if (size <= 0) {
                            return
                        }
                        val pendingCommands = arrayOfNulls<Any>(size)
                        broadcastQueue.pendingBroadcasts.toArray(pendingCommands)
                        broadcastQueue.pendingBroadcasts.clear()
                        // As in the queue's unregisterReceiver: a pending command is not delivered,
                        // the pass ends in a NullPointerException.
                        throw NullPointerException()
                    }
                }
            }
        }
    }
}
