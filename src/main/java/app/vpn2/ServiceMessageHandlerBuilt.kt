package app.vpn2

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Process
import android.os.RemoteException
import android.util.Log
import com.seldenia.booster.utils.BoosterGlobals
import java.util.ArrayDeque

class ServiceMessageHandler(val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // kind 1 relays log batches from the VPN process, and any other kind takes log
        // acknowledgements (kind 0, the VPN control messages, is set aside in ServiceMessageHandlerRoles).
        when (kind) {
            1 -> {
                if (msg.sendingUid != Process.myUid() || msg.what != 25) return true
                val data = msg.data
                try {
                    // Missing arrays count as empty, so count becomes zero. Example: 20 tags, 20
                    // texts, 3 levels and 5 times give 3 lines.
                    val tags = data.getStringArrayList("tags") ?: emptyList<String>()
                    val texts = data.getStringArrayList("texts") ?: emptyList<String>()
                    val levels = data.getIntArray("levels") ?: IntArray(0)
                    val times = data.getLongArray("times") ?: LongArray(0)
                    val pid = data.getInt("pid")
                    // At most 16 lines, bounded by the shortest of the parallel arrays
                    val count = minOf(16, tags.size, texts.size, minOf(levels.size, times.size))
                    for (index in 0 until count) {
                        val line = "[vpn pid=$pid ts=${times[index]}] ${texts[index]}"
                        // A failing logger skips only that line; the rest still relay.
                        try {
                            // Levels 3 to 6 map to debug, info, warn and error, and other levels
                            // are dropped. Debug lines never fall back to Log.
                            when (levels[index]) {
                                3 -> {
                                    val tag = tags[index]
                                    BoosterGlobals.logCallback?.invoke(Log.DEBUG, tag, line)
                                    BoosterGlobals.loggerImpl?.d(tag, line)
                                }
                                4 -> {
                                    val tag = tags[index]
                                    BoosterGlobals.logCallback?.invoke(Log.INFO, tag, line)
                                    val logger = BoosterGlobals.loggerImpl
                                    if (logger != null) logger.i(tag, line) else Log.i(tag, line)
                                }
                                5 -> {
                                    val tag = tags[index]
                                    BoosterGlobals.logCallback?.invoke(Log.WARN, tag, line)
                                    val logger = BoosterGlobals.loggerImpl
                                    if (logger != null) logger.w(tag, line) else Log.w(tag, line)
                                }
                                6 -> {
                                    val tag = tags[index]
                                    BoosterGlobals.logCallback?.invoke(Log.ERROR, tag, line)
                                    val logger = BoosterGlobals.loggerImpl
                                    if (logger != null) logger.e(tag, line) else Log.e(tag, line)
                                }
                            }
                        } catch (e: Exception) {
                            Log.w("VpnLogRelay", "Host logger rejected a VPN log line", e)
                        }
                    }
                } finally {
                    // The ack is always sent, even if parsing threw, so the sender is not left
                    // waiting. A missing seq echoes as 0.
                    val replyTo = msg.replyTo
                    if (replyTo != null) {
                        try {
                            val bundle = Bundle()
                            bundle.putLong("seq", data.getLong("seq"))
                            replyTo.send(
                                Message.obtain().apply {
                                    what = 26
                                    this.data = bundle
                                    this.replyTo = null
                                }
                            )
                        } catch (_: RemoteException) {
                        }
                    }
                }
            }
            else -> {
                // Only an ack whose seq matches the outstanding batch frees the sender. Stale or
                // duplicate acks are ignored.
                if (msg.sendingUid == Process.myUid() && msg.what == 26 && VpnLogHost.service != null &&
                    !VpnLogHost.canSend && msg.data.getLong("seq") == VpnLogHost.seq
                ) {
                    VpnLogHost.pendingBatch = emptyList()
                    VpnLogHost.canSend = true
                    val pending = VpnLogHost.buffer
                    // The queue is checked under the monitor of pending before the next batch is
                    // sent.
                    val empty = synchronized(pending) { (pending.d as ArrayDeque<*>).isEmpty() }
                    if (!empty) {
                        VpnLogHost.scheduleFlush()
                    }
                }
            }
        }
        return true
    }
}
