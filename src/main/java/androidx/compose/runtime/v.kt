// Roles of v that nothing builds or calls, set aside unchanged (out of the build).
package androidx.compose.runtime

import android.view.textclassifier.TextClassification
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.LayoutDirection
import app.booster2.ConnectCallback
import boosting.DeferredAction
import app.booster2.SolteZoManager
import booster.BoosterStatus
import booster.GameInfoParser
import booster.GameRecord
import app.booster.ui.GameBoostViewHolder
import com.google.android.gms.internal.ads.f60
import com.google.android.gms.internal.consent_sdk.k6_2
import com.obsator.page.accelerate.AccelerateResultActivity
import core.AppLog
import core.ResultCallback
import format.MessageFormatter
import gameinfo.GameInfoMerger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import minigame.InstallResult
import app.minigame.WeAppModuleStats
import app.minigame.WxMiniGameLauncher
import app.boost2.ReportAdapter
import tasks.CallbackRunnable
import textutil.StringFormatter
import app.tools.ToolsViewModel
import toolsui.ToolsScreen
import app.vip.VipReportHelper
import yads.c82
import yads.fm2
import yads.kg0
import yads.kj5
import yads.nv1
import yads.pn_2
import yads.qu1
import yads.tu1
import yads.uo_2
import yads.y61

/**
 * The kinds of v that nothing builds (all but 4 MyBoostTimeActivity and 7 BoostTask; 3 GameBoostViewHolder,
 * 19 PaymentSyncCoroutine, 26 BridgeDispatchAction and 27 TaskLambda kind 18 are built only by code that nothing builds).
 */
class vRoles {
    /**
     * Builds a branch object for kind b; the middle argument is not stored, so only c and b decide
     * what invoke does.
     */
    constructor(c: Any?, ignored: Int, b: Int) {
        this.c = c
        this.b = b
    }

    /**
     * Target of the chosen branch. Each branch casts it to its own type, so a c that does not
     * match b throws ClassCastException when invoke runs.
     */
    @JvmField val c: Any?
    @JvmField val b: Int

    // branches of the kind switch
    fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Single entry point for every kind. b picks a branch, c supplies that branch's target,
        // and arg1 and arg2 are cast per branch. result starts at null and carries an optional
        // value out of a branch; index starts at 0 and is reused as a counter or start position.
        var result: Any? = null
        var index = 0
        when (b) {
            0 -> {
                // Handles arg2 by its runtime type. The three type checks are independent, so an
                // object matching several of them goes through each matching step in order.
                val holder = c as f60
                if (arg2 is l) {
                    // holder.h is created on the first l argument and kept, so later l arguments
                    // add to the same set.
                    var set = holder.h as s1.h0?
                    if (set == null) {
                        set = s1.h0()
                        holder.h = set
                    }
                    set.j(arg2)
                    (holder.f as c3.e).b(arg2)
                }
                if (arg2 is c2_2) {
                    holder.e(arg2)
                }
                if (arg2 is s1_2) {
                    arg2.d()
                }
                return Unit
            }
            1 -> {
                val recomposer = c as z1_2
                val changed = arg1 as Set<*>
                // Everything from the state check to D() runs under recomposer.c, so the state and
                // the pending set are read and changed together.
                synchronized(recomposer.c) {
                    // Changes are queued only while the state is ordered at or after Idle. Below
                    // that the set is dropped and result stays null, so nothing is resumed.
                    if ((recomposer.u_2.value as u1_2).compareTo(u1_2.Idle) >= 0) {
                        val pending = recomposer.h
                        // A c3.h wraps a scatter set whose raw metadata and element arrays are
                        // walked directly instead of through an iterator.
                        if (changed is c3.h) {
                            val scatterSet = changed.b
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // The last metadata word is not walked: with three words, groups 0 and
                            // 1 are read, and group 1 covers only seven slots.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                // Walk the metadata groups and visit every occupied slot.
                                while (true) {
                                    var slot = metadata[group]
                                    // Each metadata word holds eight control bytes. This mask
                                    // equals the all-high-bit pattern only when every byte is
                                    // empty or deleted, so such groups are skipped whole.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Count is 8 before lastIndex and 7 at lastIndex. For
                                        // group 0 and lastIndex 1, (-1).inv() is 0 and the shift
                                        // gives 0. At group 1 the difference is 0, its inverse is
                                        // -1 and the shift gives 1.
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (offset in 0 until count) {
                                            // A control byte below 128 marks a full slot. The
                                            // element index is group times eight plus the byte
                                            // position, so group 2, offset 3 gives 19.
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(group shl 3) + offset]
                                                // An m3.u element is queued only when a(1) returns
                                                // true; any other element is always queued.
                                                if (element !is m3.u || element.a(1)) {
                                                    pending.a(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A short count only happens at lastIndex, so this ends
                                        // the walk after the final group.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is m3.u && !element.a(1)) {
                                    continue
                                }
                                pending.a(element)
                            }
                        }
                        // D() is called inside the lock and may hand back a continuation to
                        // resume.
                        result = recomposer.D()
                    }
                }
                // Resumption happens after the synchronized block, so the resumed code does not
                // run while recomposer.c is held.
                if (result != null) {
                    @Suppress("UNCHECKED_CAST")
                    (result as CancellableContinuation<Unit>).resume(Unit)
                }
                return Unit
            }
            2 -> {
                // Forwards the whole changed set to the channel at most once, and only if at least
                // one element qualifies.
                val channel: jf0.t = c as jf0.e
                val changed = arg1 as Set<*>
                if (changed is c3.h) {
                    val scatterSet = changed.b
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        // Walk the metadata groups and visit every occupied slot.
                        while (true) {
                            var slot = metadata[group]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(group shl 3) + offset]
                                        // The first qualifying element triggers the send and ends
                                        // the call; later elements are not examined. A qualifying
                                        // element is anything but an m3.u, or an m3.u whose a(4)
                                        // is true.
                                        if (element !is m3.u || element.a(4)) {
                                            channel.b(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    return Unit
                }
                val iterable = changed as Iterable<*>
                // An empty collection sends nothing. For other iterables the loop below stops at
                // the first qualifying element and falls through to the send, or returns if none
                // qualifies.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                val iterator = iterable.iterator()
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        if (element is m3.u && !element.a(4)) {
                            continue
                        }
                        break
                    }
                    return Unit
                }
                channel.b(changed)
                return Unit
            }
            5 -> {
                val callback = c as p2.o
                val code = arg1 as Int
                val message = arg2 as String
                // The failure is logged with its code and message, then passed unchanged to the
                // callback.
                AppLog.logger.log(5, MessageFormatter.join(code, "getRecord onFailure, code=", ", message=", message))
                callback.invoke(code, message)
                return Unit
            }
            6 -> {
                val callback = c as mf0.t
                val code = arg1 as Int
                val message = arg2 as String
                // Same pattern as kind 5, for the openApp failure path.
                AppLog.logger.log(5, MessageFormatter.join(code, "openApp onFailure, code=", ", message=", message))
                callback.invoke(code, message)
                return Unit
            }
            8 -> {
                val alignment = c as o3.f
                val size = arg1 as k5.l
                val direction = arg2 as LayoutDirection
                // Packs the horizontal offset for the width, taken from the high 32 bits of
                // size.a, into the high half, with 0 in the low half. If the alignment returns 50,
                // packed is 50 shl 32, read back as x 50, y 0.
                val packed = (alignment.a(0, (size.a shr 32).toInt(), direction).toLong() shl 32) or (0L and 0xffffffffL)
                return k5.j(packed)
            }
            9 -> {
                val alignment = c as o3.g
                val size = arg1 as k5.l
                // Vertical counterpart. The height from the low 32 bits goes to the alignment, and
                // its result fills the low half, masked so a negative offset does not set the high
                // half; x stays 0.
                val packed = (0L shl 32) or (alignment.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                return k5.j(packed)
            }
            10 -> {
                val delimiters = c as CharArray
                val sequence = arg1 as CharSequence
                val startIndex = arg2 as Int
                // When g0 gives a position of at least 0, the result is that position paired with
                // length 1, each delimiter being one char. A negative position leaves result null.
                val found = ef0.n.g0(sequence, delimiters, startIndex, false)
                if (found >= 0) {
                    result = Pair(found, 1)
                }
                return result
            }
            11 -> {
                val delimiters = c as List<*>
                val sequence = arg1 as CharSequence
                val startIndex = arg2 as Int
                val collection = delimiters as Collection<*>
                val found: Pair<Int, String>? = run search@{
                    // A single delimiter goes straight to f0 with no per-position scan.
                    if (collection.size == 1) {
                        val delimiter = xb0.p.w0(collection) as String
                        val position = ef0.n.f0(sequence, delimiter, startIndex, false, 4)
                        return@search if (position >= 0) Pair(position, delimiter) else null
                    }
                    // A negative startIndex leaves index at 0, so the scan starts from the
                    // beginning.
                    index = if (startIndex >= 0) startIndex else index
                    // Positions run from index to sequence.length inclusive; step and last decide
                    // whether the loop runs at all.
                    val range: sc0.f = IntRange(index, sequence.length, 1)
                    val step = range.d
                    val last = range.c
                    // Strings and other CharSequences use different helpers, K and n0, but the
                    // same search order.
                    if (sequence is String) {
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                // At each position the delimiters are tried in list order and the
                                // first one accepted is taken. So the earliest position wins, and
                                // at the same position the earlier delimiter in the list wins.
                                val iterator = collection.iterator()
                                var match: Any?
                                do {
                                    if (!iterator.hasNext()) {
                                        match = null
                                        break
                                    }
                                    match = iterator.next()
                                    val candidate = match as String
                                } while (!ef0.u.K(0, candidate, index, sequence, false, candidate.length))
                                val matched = match as String?
                                if (matched != null) {
                                    return@search Pair(index, matched)
                                }
                                if (index == last) {
                                    break
                                }
                                index += step
                            }
                        }
                        null
                    } else {
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                val iterator = collection.iterator()
                                var match: Any?
                                do {
                                    if (!iterator.hasNext()) {
                                        match = null
                                        break
                                    }
                                    match = iterator.next()
                                    val candidate = match as String
                                } while (!ef0.n.n0(candidate, 0, sequence, index, candidate.length, false))
                                val matched = match as String?
                                if (matched != null) {
                                    return@search Pair(index, matched)
                                }
                                if (index == last) {
                                    break
                                }
                                index += step
                            }
                        }
                        null
                    }
                }
                // The delimiter is replaced by its length, so a match of ", " at 7 yields Pair(7,
                // 2); no match returns null.
                if (found != null) {
                    result = Pair(found.first, found.second.length)
                }
                return result
            }
            // Kinds 12 to 16 delegate to a static a on the helper type, passing c as the first
            // argument.
            12 -> return c82.a(c as c82, arg1 as nv1, arg2 as nv1)
            13 -> return fm2.a(c as fm2, arg1 as pn_2, arg2 as uo_2)
            14 -> return kj5.a(c as kj5, arg1 as kg0, arg2 as Boolean)
            15 -> return tu1.a(c as tu1, arg1 as List<*>, arg2 as List<*>)
            16 -> return y61.a(c as qu1, arg1 as Exception, arg2 as Function0<*>)
            17 -> {
                val callback = c as ConnectCallback
                val code = arg1 as Int
                val message = arg2 as String
                // The code and message only reach the log; the callback gets a fixed string and no
                // failure details.
                SolteZoManager.logger.log(4, k6_2.k(code, "fetchSolteZoType onFailure, ", " ", message, " error."))
                callback.invoke("")
                return Unit
            }
            18 -> {
                val state = c as v2.w0
                val composer = arg1 as u
                k2.j0.g(state, composer, k.J(1))
                return Unit
            }
            20 -> {
                val activity = c as AccelerateResultActivity
                val status = arg1 as BoosterStatus
                val updatedGameInfo = arg2 as GameRecord
                // The update is posted to the activity's handler rather than run inline, so it
                // happens later on that handler's thread.
                activity.handler.post(io.bidmachine.ads.networks.gam_dynamic.p(20, updatedGameInfo, activity, status))
                return Unit
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val save = c as Function2<Any?, Any?, Any?>
                val scope = arg1 as l3.a_2
                // save produces the list to keep. Each non-null item must be accepted by scope.c
                // whenever scope.c is set.
                val list = save.invoke(scope, arg2) as List<*>
                val collection = list as Collection<*>
                val size = collection.size
                while (index < size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.c
                        // The first rejected item stops the call with an IllegalArgumentException
                        // naming its index; a rejected third item reports index 2.
                        if (registry != null && !registry.b(item)) {
                            val message = "item at index $index can't be saved: $item"
                            throw IllegalArgumentException(message)
                        }
                    }
                    index++
                }
                // A non-empty list is copied into a new ArrayList. An empty one yields null,
                // because result was never set.
                return if (!collection.isEmpty()) ArrayList(collection) else result
            }
            22 -> {
                val collector = c as lf0.r
                var count = arg1 as Int
                val element = arg2 as CoroutineContext.Element
                val key = element.key
                // Compares each context element with the collector's element for the same key; the
                // running count arrives in arg1.
                val collectElement = collector.m_2.get(key)
                // Job elements are checked separately: the emitting job must resolve to the
                // collecting job.
                if (key === hf0.h1.b) {
                    val collectionJob = collectElement as kotlinx.coroutines.Job?
                    var emissionJob = element as kotlinx.coroutines.Job?
                    // Climb through scope coroutines to the job that actually emitted.
                    while (true) {
                        if (emissionJob == null) {
                            emissionJob = null
                            break
                        }
                        // Climbing stops at the collecting job or at any job that is not an mf0.p.
                        if (emissionJob === collectionJob || emissionJob !is mf0.p) {
                            break
                        }
                        val scopeCoroutine = emissionJob as mf0.p
                        // With no parent handle, emissionJob becomes null and the next pass exits
                        // the loop. The check below then throws unless collectionJob is also null.
                        val parentHandle = hf0.s1_2.c.get(scopeCoroutine) as hf0.q?
                        if (parentHandle != null) {
                            emissionJob = parentHandle.parent
                            continue
                        } else {
                            emissionJob = null
                        }
                    }
                    if (emissionJob !== collectionJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of " + emissionJob + ", expected child of " + collectionJob + ".\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A job key is counted only when the collector has a job of its own.
                    if (collectionJob != null) {
                        count++
                    }
                } else {
                    if (element !== collectElement) {
                        // A differing element sets count to Int.MIN_VALUE, which stays negative
                        // through the small increments from any later elements.
                        count = Int.MIN_VALUE
                    } else {
                        count++
                    }
                }
                return count
            }
            23 -> {
                val observer = c as m3.q
                val changed = arg1 as Set<*>
                // pending holds null, one set, or a list, and is updated without a lock by
                // compare-and-set.
                val pending = observer.b
                while (true) {
                    val old = pending.get()
                    val updated: Collection<*>
                    // A null slot stores the set itself, and an existing set is combined with the
                    // new one. An existing list gets the new set in front of the previous entries;
                    // anything else throws.
                    if (old == null) {
                        updated = changed
                    } else if (old is Set<*>) {
                        updated = listOf(arrayOf<Set<*>>(old, changed)) as Collection<*>
                    } else {
                        if (old !is List<*>) {
                            w.b("Unexpected notification")
                            throw KotlinNothingValueException()
                        }
                        val previous = old as Collection<*>
                        updated = (listOf(changed) as Iterable<*>).plus(previous)
                    }
                    // The compare-and-set is retried while pending still holds old. If another
                    // thread changed it, the outer loop rebuilds updated from the new value.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // Only after a successful store, and only when observer.b() is true,
                            // is a DeferredAction of kind 18 passed to observer.a.
                            if (observer.b()) {
                                observer.a.invoke(DeferredAction(observer, 18))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            24 -> {
                val viewModel = c as ToolsViewModel
                val composer = arg1 as u
                ToolsScreen.Content(viewModel, composer, k.J(1))
                return Unit
            }
            25 -> {
                val extras = c as Map<*, *>?
                val event = arg1 as String
                val parameters = arg2 as Map<*, *>
                // The report is sent only when extras is non-null, yet extras itself is not passed
                // on; only event and parameters are.
                if (extras != null) {
                    VipReportHelper.report(event, parameters)
                }
                return Unit
            }
            28 -> {
                val holder = c as n2.d_2
                val composer = arg1 as u
                // The composer calls before and after the read enclose it; holder.b is returned as
                // is.
                composer.W(666084174)
                val text = holder.b
                composer.p(false)
                return text
            }
            3 -> {
                val holder = c as GameBoostViewHolder
                val status = arg1 as BoosterStatus
                val gameInfo = arg2 as GameRecord
                val binding = holder.binding
                val logger = holder.logger
                // Nothing happens without a binding, or unless the view model's current game key
                // equals the callback game's key. So a callback for another game leaves this
                // holder unchanged.
                if (binding != null) {
                    val current = holder.viewModel().gameInfo
                    if ((if (current != null) GameInfoParser.keyOf(current) else null) == gameInfo.key()) {
                        val hashCode = holder.hashCode()
                        val shown = holder.viewModel().gameInfo
                        val shownName = shown?.gameName
                        val position = holder.viewModel().position
                        val callbackName = gameInfo.name
                        val statusText = status.string()
                        logger.log(
                            3,
                            androidx.lifecycle.f1_2.l(
                                StringBuilder().append(hashCode)
                                    .append(" viewHolder change, viewModel game: ").append(shownName).append(", postion: ")
                                    .append(position),
                                ", callback game: ", callbackName, ", status: ", statusText
                            )
                        )
                        // gameInfo is read again after logging. The merged record replaces it in
                        // the view model before the id is registered and the listener gets the new
                        // status.
                        val latest = holder.viewModel().gameInfo
                        if (latest != null) {
                            val info = GameInfoMerger.merge(latest, gameInfo)
                            holder.viewModel().gameInfo = info
                            logger.log(4, StringFormatter.concat("obsView updateView ", GameInfoParser.describe(info), ", ", status.string()))
                            GameInfoParser.register(info.gameId)
                            holder.listener.onStatusChanged(holder.viewModel(), status)
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val scope = c as k2.s0
                // Only the packed value of the Offset is passed to scope.c.
                scope.c((arg2 as Offset).a)
                return Unit
            }
            26 -> {
                val callback = c as ResultCallback
                val success = arg1 as Boolean
                val message = arg2 as String?
                WeAppModuleStats.installCode = if (!success) -1 else index
                WeAppModuleStats.installMessage = message
                WeAppModuleStats.updateResult(if (success) InstallResult.SUCCESS else InstallResult.FAILED)
                WeAppModuleStats.logger.log(4, "dfm_host_install success=$success " + WeAppModuleStats.summary())
                // A failed install calls the callback directly with false and the message. Success
                // is posted to the main handler through a CallbackRunnable of kind 4, so it runs
                // later on that handler.
                if (!success) {
                    callback.invoke(false, message)
                } else {
                    WxMiniGameLauncher.mainHandler().post(CallbackRunnable(callback, 4))
                }
                return Unit
            }
            27 -> {
                val holder = c as androidx.compose.foundation.lazy.layout.j1_2
                val success = arg1 as Boolean
                val message = arg2 as String?
                WxMiniGameLauncher.logger.log(4, "clearAuth: success=$success, errMsg=$message")
                // The outcome is logged, then handed to dispatch wrapped together with holder,
                // success and message.
                WxMiniGameLauncher.dispatch(com.tencent.minigame_bridge.h(holder, success, message, 6))
                return Unit
            }
            else -> {
                // Any b without its own branch, such as 4 or 7, lands here, so c must then be a
                // TextClassification or the cast throws.
                val classification = c as TextClassification
                val composer = arg1 as u
                return p2.r.a(classification, composer)
            }
        }
        return Unit
    }
}
