package androidx.appcompat.app

import ads.bridge.LocalBroadcastManager2
import android.os.Handler
import android.os.Looper
import android.os.Message
import media.HttpDnsClient

/**
 * A Handler whose behaviour is chosen by [a]; [b] holds that kind's target. The kinds the program
 * builds are kept here: 3 (the HTTP DNS client that HuHuSolteZo sets up) and the default, the
 * pending local broadcasts (LocalBroadcastManager2 passes 16). The other kinds stand in gRoles.java:
 * kinds 9, 13 and 14 are built only by ForegroundTimeMonitor, GlobalLayoutMonitor and
 * BigBitmapLayoutListener, monitor classes of another version that nothing builds; their branches
 * are carried over from gRoles.java when those classes join.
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
