// Roles of MessageDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.ipc

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock

import com.google.android.gms.internal.ads.mw1
import com.google.android.gms.internal.ads.wh0
import com.seldenia.booster.utils.BoosterExecutors

import java.io.IOException
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CopyOnWriteArraySet

import app.access.WorkerTask
import app.vpn2.CallbackTask
import app.vpn2.LogRelayTask
import app.vpn2.MainThread
import app.vpn2.VpnController

class MessageDispatcherRoles(
    val target: Any,
    val kind: Int,
) : Handler.Callback {
    /**
     * The kind chosen at construction decides how target is cast, so a kind that does not match
     * the target's type throws ClassCastException on the first message.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (kind) {
            0 -> {
                val set = target as wh0
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // during a callback do not break the loop.
                for (holder in set.a as CopyOnWriteArraySet<ListenerEntry>) {
                    val callback = set.i_2 as FlushCallback
                    if (!holder.released && holder.needsIteration) {
                        // Flags are read and reset, and needsIteration cleared, before the
                        // callback runs, so a change made inside the callback marks the entry
                        // again instead of being wiped.
                        val flags = holder.flags.b()
                        holder.flags = mw1(1)
                        holder.needsIteration = false
                        callback.onFlush(holder.listener, flags)
                    }
                    // Stop early when another flush is already queued.
                    if ((set.h as HandlerHolder).handler.hasMessages(1)) {
                        break
                    }
                }
                return true
            }
            1 -> {
                val dm = target as yads.nr1
                return dm.a(msg)
            }
            2 -> {
                val h = target as yads.yz2
                return h.a(msg)
            }
            3 -> {
                val mc = target as io.bidmachine.media3.exoplayer.offline.g
                val m = mc.c
                // Once k is set, every later message is left unhandled.
                if (mc.k) return false
                when (msg.what) {
                    1 -> {
                        try {
                            m.onMediaPrepared()
                        } catch (e: io.bidmachine.media3.exoplayer.ExoPlaybackException) {
                            // A preparation error is sent back through message 2 as an
                            // IOException, so both failure paths share one handler.
                            mc.f.obtainMessage(2, IOException(e)).sendToTarget()
                        }
                        return true
                    }
                    2 -> {
                        if (!mc.k) {
                            // Setting k first makes later messages return early, so message 4 is
                            // sent once.
                            mc.k = true
                            mc.h.sendEmptyMessage(4)
                        }
                        m.onMediaPreparationFailed(io.bidmachine.media3.common.util.Util.castNonNull(msg.obj) as IOException)
                        return true
                    }
                    else -> return false
                }
            }
            4 -> {
                return io.bidmachine.media3.exoplayer.offline.DownloadManager.a(target as io.bidmachine.media3.exoplayer.offline.DownloadManager, msg)
            }
            5 -> {
                return io.bidmachine.media3.exoplayer.source.ConcatenatingMediaSource.b(target as io.bidmachine.media3.exoplayer.source.ConcatenatingMediaSource, msg)
            }
            6 -> {
                return io.bidmachine.media3.exoplayer.source.ConcatenatingMediaSource2.b(target as io.bidmachine.media3.exoplayer.source.ConcatenatingMediaSource2, msg)
            }
            7 -> {
                return io.bidmachine.media3.ui.PlayerNotificationManager.a(target as io.bidmachine.media3.ui.PlayerNotificationManager, msg)
            }
            8 -> {
                return io.bidmachine.media3.common.util.ListenerSet.b(target as io.bidmachine.media3.common.util.ListenerSet<*>, msg)
            }
            9 -> {
                val q = target as ArrayBlockingQueue<Bundle>
                if (msg.what == 2) {
                    // Only bundles from this app's uid are queued; offer drops the bundle rather
                    // than blocking when the queue is full.
                    if (msg.sendingUid == android.os.Process.myUid()) q.offer(msg.data)
                }
                // Every message is reported as handled, including ones that were ignored.
                return true
            }
        }
    }
}
