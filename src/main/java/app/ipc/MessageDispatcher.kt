/*
 * Handles Messenger IPC for a VpnController by the message's what code. Each request is checked
 * against the shared controller state (pendingSession, activeSession, generationHolder,
 * vpnStarted), which the handler may update. Work is either passed to a task on
 * BoosterExecutors.executor or the main-thread handler, or answered directly through the sender's
 * replyTo Messenger. The session flow depends on order: code 16 activates a pending session once,
 * code 17 records its first ready time, and code 18 reports the session only after that ready time
 * exists.
 */
package app.ipc

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock

import com.seldenia.booster.utils.BoosterExecutors

import app.access.WorkerTask
import app.vpn2.CallbackTask
import app.vpn2.LogRelayTask
import thread.MainThread
import app.vpn2.VpnController

/**
 * The when on kind has only an else branch, so every instance casts target to VpnController, and
 * any other target type throws ClassCastException on the first message.
 */
class MessageDispatcher(
    val target: Any,
    val kind: Int,
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (kind) {
            else -> {
                val svc = target as VpnController
                // Only messages sent from this app's own uid are handled.
                if (msg.sendingUid != android.os.Process.myUid()) return true
                when (msg.what) {
                    // Passes the "root" string (null if absent) and the reply Messenger to a
                    // CallbackTask on the executor without waiting for it.
                    1 -> {
                        val replyTo = msg.replyTo
                        val rootStr = msg.data.getString("root")
                        BoosterExecutors.executor.execute(CallbackTask(svc, rootStr, replyTo))
                    }
                    // Replies with what 22, echoing bindId and adding instanceId from
                    // VpnController.lazyValue; the reply is skipped without a replyTo or bindId.
                    21 -> {
                        if (msg.replyTo != null) {
                            val n = msg.data.getString("bindId")
                            if (n != null) {
                                try {
                                    val b = Bundle().apply {
                                        putString("bindId", n)
                                        // The cast throws if lazyValue does not hold a String, and
                                        // RemoteException is the only exception caught.
                                        putString("instanceId", VpnController.lazyValue.value as String)
                                    }
                                    val out = Message.obtain().apply {
                                        what = 22
                                        data = b
                                        replyTo = null
                                    }
                                    msg.replyTo!!.send(out)
                                } catch (e: RemoteException) {
                                    // The receiver is gone; nothing to do.
                                }
                            }
                        }
                    }
                    24 -> {
                        val replyTo = msg.replyTo
                        if (replyTo != null) {
                            // Posts a LogRelayTask to the main thread with the reply Messenger and
                            // 0; nothing is posted without a replyTo.
                            MainThread.handler().post(LogRelayTask(replyTo, 0))
                        }
                    }
                    3 -> {
                        // getLong returns 0 when "generation" is missing.
                        val dying = msg.data.getLong("generation")
                        val s = svc.pendingSession
                        // A matching session whose waiter.b check fails for this sender makes the
                        // whole message a no-op, so the generation floor below stays unchanged.
                        if (s != null && s.generation == dying && !s.waiter.b(msg.replyTo)) return true
                        // The floor only rises: with a holder of 5 and a dying generation of 3,
                        // the value stays 5.
                        svc.generationHolder.value = maxOf(svc.generationHolder.value, dying)
                        if (s != null && s.generation == dying) svc.endSession(s)
                    }
                    4 -> {
                        val dead = msg.data
                        val s = svc.pendingSession
                        // Code 4 bundles older than the floor are dropped: with a floor of 5, a
                        // bundle for generation 4 is ignored, while generation 5 or higher is
                        // stored and handed to CallbackTask(2, ...).
                        if (s != null && s.waiter.b(msg.replyTo) && dead.getLong("generation") >= svc.generationHolder.value) {
                            svc.lastGeneration = dead.getLong("generation")
                            svc.lastBundle = dead
                            BoosterExecutors.executor.execute(CallbackTask(2, svc, dead))
                        }
                    }
                    16 -> {
                        val s = svc.pendingSession
                        if (s != null) {
                            val replyTo = msg.replyTo
                            if (s.waiter.b(replyTo) &&
                                s.generation == msg.data.getLong("generation") &&
                                !s.closing && !s.activated
                            ) {
                                // The flag is set before the WorkerTask is queued, so a repeated
                                // 16 for the same generation cannot start a second task.
                                s.activated = true
                                svc.lastBundle = msg.data
                                svc.lastGeneration = s.generation
                                val intent = s.intent
                                BoosterExecutors.executor.execute(WorkerTask(9, s, svc, intent))
                            }
                        }
                    }
                    17 -> {
                        val s = svc.pendingSession
                        if (s != null && s.generation == msg.data.getLong("generation")) {
                            val replyTo = msg.replyTo
                            if (s.waiter.b(replyTo) && svc.activeSession === s && svc.service.vpnStarted &&
                                !s.closing && s.readyWallMs == 0L
                            ) {
                                // readyWallMs comes from the sender, while the elapsed time below
                                // is read from this process's clock.
                                s.readyWallMs = msg.data.getLong("readyWallMs")
                                val host = s.waiter
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // Record the first ready time only.
                                if (host.b(msg.replyTo) && (host.c as Long?) == null) {
                                    host.c = elapsedRealtime
                                }
                                // Sends code 20 with an empty bundle for this session's generation
                                // through VpnController.sendMessage.
                                VpnController.sendMessage(s.waiter.b as Messenger?, s.generation, 20, Bundle())
                            }
                        }
                    }
                    // Every query with a replyTo gets exactly one reply with what 19 that echoes
                    // "lookup". The reply carries either the session details, an error, a
                    // transitioning flag, or only the lookup when there is no session at all.
                    18 -> {
                        val replyId = msg.replyTo
                        if (replyId != null) {
                            val lookup = msg.data.getLong("lookup")
                            val r = Bundle().apply { putLong("lookup", lookup) }
                            val s = svc.pendingSession
                            if (s != null && (s.waiter.c as Long?) != null && !s.closing &&
                                svc.service.vpnStarted && svc.activeSession === s
                            ) {
                                val host = s.waiter
                                if ((host.c as Long?) != null) {
                                    val owner = host.b as Messenger?
                                    // Another live host already owns the session.
                                    if (!host.b(replyId) && owner != null && owner.binder.isBinderAlive) {
                                        r.putString("error", "VPN session already owned or host disconnected")
                                    } else if (s.waiter.b(replyId) || svc.attachMessenger(s, replyId)) {
                                        // Throws IllegalArgumentException on the handler thread if
                                        // the session intent lacks the "snapshot" bundle.
                                        val cacheSnap = requireNotNull(s.intent.getBundleExtra("snapshot"))
                                        r.putString("id", s.action)
                                        r.putLong("generation", s.generation)
                                        // Missing string keys in the snapshot are copied as null.
                                        for (k in listOf("gameId", "pkg", "region", "entry")) {
                                            r.putString(k, cacheSnap.getString(k))
                                        }
                                        r.putInt("entryPort", cacheSnap.getInt("entryPort"))
                                        r.putString("backend", s.intent.getStringExtra("backend"))
                                        // A missing "started" extra is reported as 0.
                                        r.putLong("started", s.intent.getLongExtra("started", 0L))
                                        r.putLong("readyWallMs", s.readyWallMs)
                                        r.putLong("readyElapsed", requireNotNull(s.waiter.c as Long?))
                                        r.putBoolean("nativeMonitoring", s.nativeMonitoring)
                                    } else {
                                        r.putString("error", "VPN session already owned or host disconnected")
                                    }
                                } else {
                                    r.putString("error", "VPN session already owned or host disconnected")
                                }
                            } else if (s != null || svc.activeSession != null) {
                                r.putBoolean("transitioning", true)
                            }
                            try {
                                val out = Message.obtain().apply {
                                    what = 19
                                    data = r
                                    replyTo = null
                                }
                                replyId.send(out)
                            } catch (e: RemoteException) {
                                // The receiver is gone; nothing to do.
                            }
                        }
                    }
                    else -> {
                    }
                }
                // Returning true marks every message as handled, including unknown codes and
                // messages from other uids.
                return true
            }
        }
    }
}
