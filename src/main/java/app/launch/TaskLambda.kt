// Roles of TaskLambda that nothing builds or calls, set aside unchanged (out of the build).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.view.textclassifier.TextClassification
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.c2_2
import androidx.compose.runtime.l2_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.activity.ActivityHolder
import app.ads.AdReceiver
import app.ads.AdRequest
import app.boost2.BoostTimer
import app.change.ChangeEvent
import app.change.ChangeHolder
import app.game.GameLifecycleObserver
import app.game.LaunchResultHandler
import app.gate.PrimaryGate
import app.gate.SecondaryGate
import app.items.ItemState
import app.menu.MenuHelper
import app.minigame.InitGate
import app.minigame.InitRequest
import app.minigame.InitResult
import app.minigame.WxMiniGameLauncher
import app.placeholder.Placeholder
import app.range.RangeMatch
import app.continuation.StateMachineContinuation
import app.status.StatusModel
import app.subscription.Subscription
import app.subscription.SubscriptionRegistry
import app.time.Duration
import app.time.Durations
import app.tools.AppGridItem
import app.tools.FunctionGridItem
import app.tools.JumpData
import app.tools.JumpSource
import app.trace.SlotLocation
import app.trace.SlotObjectLocator
import app.trace.SlotPath
import app.trace.SlotPathBuilder
import app.tracking.LayoutState
import app.vip.VipStateRepository
import com.google.android.gms.internal.ads.b9_2
import com.obsator.booster.ServiceGameInfo
import com.obsator.page.maintab.ObsaTorMainActivity
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult
import com.tencent.minigame.wrapper.extendcommon.MiniGameBuilder
import com.tencent.minigame_bridge.WxaApiManager
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform

class TaskLambdaRoles(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) {
    constructor(vipStateRepository: VipStateRepository, pair: Pair<*, *>) : this(12, vipStateRepository, pair)

    /**
     * Each call takes the next value of WxMiniGameLauncher.initSequence and passes it to both the
     * SDK init and reportInitResult, so every failure report is tied to this attempt's number
     * (e.g. a previous value of 3 makes this attempt 4).
     */
    private fun initMiniGame(): Any {
        val application = target as Application
        val builder = arg as MiniGameBuilder
        val sequence = WxMiniGameLauncher.initSequence + 1
        WxMiniGameLauncher.initSequence = sequence
        val gate = WxMiniGameLauncher.initGate()
        // Any pending value left on the shared gate is cleared under the gate's own lock before
        // the SDK init starts.
        synchronized(gate) {
            gate.pending = null
        }
        val startedAt = SystemClock.elapsedRealtime()
        val log = WxMiniGameLauncher.log
        androidx.lifecycle.f1_2.v("init begin: thread=", Thread.currentThread().name, log, 4)
        // Both Exception and LinkageError are caught because LinkageError is an Error, not an
        // Exception. A failure of either kind is logged and reported as unsuccessful instead of
        // escaping from invoke.
        try {
            WxaApiManager.INSTANCE.init(application, builder, b9_2(sequence, 14))
        } catch (e: Exception) {
            log.log(5, "init failed", e)
            WxMiniGameLauncher.reportInitResult(sequence, e.message, false)
        } catch (e: LinkageError) {
            log.log(5, "init linkage failed", e)
            WxMiniGameLauncher.reportInitResult(sequence, e.message, false)
        } finally {
            log.log(
                4,
                "init call returned: cost=" + (SystemClock.elapsedRealtime() - startedAt) +
                    "ms thread=" + Thread.currentThread().name
            )
        }
        // Kind 19 returns this Unit.
        return Unit
    }

    /**
     * Dispatches on kind. Each branch casts target and arg to the types it expects, so a
     * mismatched pair throws ClassCastException. The result is a Boolean for predicates, Unit for
     * actions, or a Triple, SlotPath or Duration. Kinds with no branch of their own, such as 21 or
     * 25, fall into the else branch.
     */
    fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val host = target as TaskHost
                val item = arg as TaskItem
                // This is true only when the queue's count, read as a Number and truncated to Int,
                // is above zero. The && operator means accepts is not called at all when the count
                // is zero.
                val queue = host.queue
                (queue.count().value as Number).toInt() > 0 && queue.accepts(item)
            }
            1 -> {
                val model = target as StatusModel
                @Suppress("UNCHECKED_CAST")
                val state = arg as State<Boolean>
                // Reads the three values in the order shown and returns them together as one
                // Triple.
                val index = model.selectedIndex()
                val flag = model.flagSource.current()
                val value = state.value
                Triple(index, flag, value)
            }
            2 -> {
                val placeholder = target as Placeholder
                @Suppress("UNCHECKED_CAST")
                val state = arg as MutableState<Placeholder>
                // The state is written only when the range or the content differs. A placeholder
                // equal in both leaves the state untouched.
                if (!RangeMatch.same(placeholder.range, state.value.range) || placeholder.content != state.value.content) {
                    state.value = placeholder
                }
                Unit
            }
            3 -> {
                val activity = target as Activity
                val owner = arg as LifecycleOwner;
                // RESUMED is the highest lifecycle state, so the >= test passes only while
                // resumed. The final check compares by identity, so a different instance of the
                // same activity class fails.
                !activity.isFinishing && !activity.isDestroyed &&
                    owner.lifecycle.currentState >= Lifecycle.State.RESUMED &&
                    ActivityHolder.current() === activity
            }
            4 -> {
                val activity = target as Activity
                val serviceGameInfo = arg as ServiceGameInfo
                com.bumptech.glide.f.r("startConfirmedSwitch")
                // The boost timer is stopped after the first call and before the call that
                // receives the activity and the game info with false.
                BoostTimer.stop()
                com.bumptech.glide.f.w(activity, serviceGameInfo, false)
                Unit
            }
            5 -> {
                val request = target as AdRequest
                val ad = arg as com.applovin.impl.sdk.ad.d_2
                (request.receiver as AdReceiver).receive(ad)
                Unit
            }
            6 -> {
                // Looks for the group node or slot that holds the object and builds the path to it.
                val locator = target as SlotObjectLocator
                val wanted = arg
                val composition = locator.composition
                val table = composition.c
                val reader = table.d()
                var location: SlotLocation? = null
                try {
                    var group = 0
                    // Groups are scanned in index order and the first match wins. A group's node
                    // is checked before its slots. A match is either the object itself, compared
                    // by identity, or a c2_2 whose a field is that object.
                    search@ while (group < table.c) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === wanted || (node as? c2_2)?.a === wanted) {
                                location = SlotLocation(group, null)
                                // This plain break sits directly in the outer loop, so it ends the
                                // search. A match inside the slot loop needs break@search to leave
                                // both loops.
                                break
                            }
                        }
                        val groups = reader.b
                        val slotStart = l2_2.c(group, groups)
                        val next = group + 1
                        // The slot range ends where the next group's entry in groups says, or at
                        // reader.e for the last group. For example, a slotStart of 10 and an end
                        // of 13 give slots 0 to 2.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === wanted || (value as? c2_2)?.a === wanted) {
                                location = SlotLocation(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    reader.c()
                }
                val found = location
                val list: List<Any?> = if (found != null) {
                    // The path is built with a second reader from the same table. The first
                    // reader's c() has already been called by this point.
                    val pathReader = table.d()
                    val path = try {
                        SlotPathBuilder.build(pathReader, found.group, found.slot)
                    } finally {
                        pathReader.c()
                    }
                    @Suppress("UNCHECKED_CAST")
                    (composition.E() as Iterable<Any?>) + path
                } else {
                    emptyList()
                }
                SlotPath(list)
            }
            7 -> {
                val visible = target as kotlin.jvm.internal.Ref.BooleanRef
                val activity = arg as ComponentActivity?
                visible.element && activity != null && !activity.isFinishing && !activity.isDestroyed &&
                    activity.lifecycle.currentState >= Lifecycle.State.RESUMED &&
                    ActivityHolder.current() === activity
            }
            8 -> {
                val activity = target as ComponentActivity?
                val observer = arg as GameLifecycleObserver
                // With a null activity the safe calls make this a no-op.
                activity?.lifecycle?.removeObserver(observer)
                Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Boolean)() && (arg as () -> Boolean)()
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Boolean)() && ((arg as PrimaryGate).check.invoke() as Boolean)
            }
            11 -> {
                ((target as TaskLambda).invoke() as Boolean) && ((arg as SecondaryGate).check.invoke() as Boolean)
            }
            12 -> {
                val repository = target as VipStateRepository
                val pair = arg as Pair<*, *>
                // The continuation is launched in the repository's scope and the branch returns
                // right away without waiting for it.
                repository.scope.launch(block = StateMachineContinuation(null, repository, pair))
                Unit
            }
            13 -> {
                val connection = target as Http2Connection
                val stream = arg as Http2Stream
                // Only an IOException from the listener is handled. The stream is then closed with
                // PROTOCOL_ERROR, and a second IOException from that close is dropped. Any other
                // exception propagates.
                try {
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.get().log("Http2Connection.Listener failure for " + connection.connectionName, 4, e)
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }
            14 -> {
                val readerRunnable = target as Http2Connection.ReaderRunnable
                val settings = arg as Settings
                val settingsRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val connection = readerRunnable.`this$0`
                var streams: Array<Http2Stream>? = null
                var delta = 0L
                // The writer lock is taken before the connection lock. This means the peer
                // settings swap and the settings acknowledgement happen with no other frame
                // written in between.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previous = connection.peerSettings
                        val merged = Settings()
                        // Merging the previous settings first and the new ones second lets every
                        // value the peer just sent override the old one.
                        merged.merge(previous)
                        merged.merge(settings)
                        settingsRef.element = merged
                        // For example, a previous initial window of 65535 and a new one of 131070
                        // give a delta of 65535. A snapshot of streams is taken only when the
                        // delta is nonzero and streams exist.
                        delta = merged.initialWindowSize.toLong() - previous.initialWindowSize
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streams = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = settingsRef.element as Settings
                        // The listener is not called here. A task that runs kind 15 with the
                        // shared ref is queued on settingsListenerQueue, so it sees the merged
                        // settings asynchronously.
                        connection.settingsListenerQueue.execute(connection.connectionName + " onSettings") {
                            TaskLambda(15, connection, settingsRef).invoke()
                        }
                    }
                    try {
                        connection.writer.applyAndAckSettings(settingsRef.element as Settings)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        // If the acknowledgement cannot be written, the whole connection is closed
                        // with PROTOCOL_ERROR.
                        connection.close(code, code, e)
                    }
                }
                val toNotify = streams
                if (toNotify != null) {
                    for (stream in toNotify) {
                        // Each stream's limit is adjusted under that stream's own lock, after the
                        // writer lock has been released. Waiting threads are woken only when the
                        // window grows; a negative delta just shrinks the limit.
                        synchronized(stream) {
                            stream.writeBytesMaximum += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }
            15 -> {
                val connection = target as Http2Connection
                val settingsRef = arg as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                // The settings passed here are the merged ones that kind 14 stored in the ref.
                connection.listener.onSettings(connection, settingsRef.element as Settings)
                Unit
            }
            16 -> {
                (target as InitGate).complete(
                    (arg as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element as InitRequest,
                    InitResult(false, "CLIENT_SDK_INIT_TIMEOUT", "SDK initialization did not become ready in time")
                )
                Unit
            }
            17 -> {
                (target as InitGate).start(arg as InitRequest)
                Unit
            }
            18 -> {
                val initResult = target as InitResult
                val callback = arg as j1_2
                // On failure the callback gets false and the message, or the code when the message
                // is null. On success the callback is not called here but handed to clearAuth
                // inside a wrapper.
                if (!initResult.success) {
                    callback.invoke(false, initResult.message ?: initResult.code)
                } else {
                    WxaApiManager.INSTANCE.clearAuth(androidx.compose.runtime.v(callback, 27))
                }
                Unit
            }
            19 -> initMiniGame()
            20 -> {
                (target as LaunchResultHandler).invoke(arg as LaunchGameResult)
                Unit
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val layout = (arg as () -> Any?).invoke() as LayoutState
                Duration(Durations.toMillis((target as ItemState).positionOf(layout)))
            }
            23 -> {
                val holder = target as ChangeHolder
                val event = arg as ChangeEvent
                holder.onChange.invoke(event)
                Unit
            }
            24 -> {
                MenuHelper.attach(target as Context, arg as TextClassification)
                Unit
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(JumpData((arg as AppGridItem).mainUrl, JumpSource.AppBg, -1))
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(JumpData((arg as FunctionGridItem).mainUrl, JumpSource.FunctionBg, -1))
                Unit
            }
        }
    }
}
