// Roles of TaggedWrapper that nothing builds or calls, set aside unchanged (out of the build).
package app.core

import android.app.Activity
import android.content.ClipDescription
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.c0
import androidx.appcompat.widget.w0
import androidx.compose.ui.platform.AndroidComposeView
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import b9.q
import b9.t
import com.google.android.gms.internal.ads.f60
import com.google.android.gms.internal.measurement.y3_2
import com.google.firebase.encoders.EncodingException
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSFunction
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.k
import io.bidmachine.rendering.utils.UrlHandler
import io.bidmachine.util.Executable
import io.bidmachine.util.ProcessUrlResult
import io.bidmachine.util.UiUtils
import io.bidmachine.util.network.NetworkRequest
import io.bidmachine.util.network.ResponseMetadata
import io.bidmachine.util.parseUriSafely
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import n4.f0
import n4.y1_2
import o6.g
import s1.v
import app.monitor5.d0
import app.monitor5.f2_2
import app.monitor5.l3_2
import app.monitor5.o7_2
import app.monitor5.p1_2
import app.monitor5.s9
import app.monitor5.z0_2
import t8.m0

/**
 * Shared holder whose behaviour is selected by [kind]; [first], [second] and [third]
 * keep the state that the selected kind works on.
 */
class TaggedWrapperRoles(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?
) : androidx.compose.runtime.c_2<Any?>, eh.b_2<Any?>, k, y9.d_2, l6.c_2<Any>,
    NetworkRequest.MetadataListener, g, ao.c_2<Any?>, Cloneable {


    /**
     * Kinds 9, 11, 12, 15, 23, 24, 25 and 26 fill their slots through the matching init helper.
     * Every other kind gets two new b_2 values in first and second and an empty b_2 list in third.
     */
    constructor(kind: Int) : this(kind, null, null, null) {
        when (kind) {
            9 -> this.init9()
            11 -> this.init11()
            12 -> this.init12()
            15 -> this.init15()
            23 -> this.init23()
            24 -> this.init24()
            25 -> this.init25()
            26 -> this.init26()
            else -> {
                this.first = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                this.second = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                this.third = ArrayList<com.google.android.gms.internal.measurement.b_2>()
            }
        }
    }

    /**
     * Kind 16 keeps the URI in first, the callback in second and the application context in third.
     * onReceived reads all three slots. Only the application context is kept, not the context that
     * was passed in.
     */
    constructor(context: Context, uri: Uri, executable: Executable)
            : this(16, uri, executable, null) { this.third = context.applicationContext }

    /**
     * Kind 1 pairs a Context (first) with a TypedArray (second). getDrawable, sortDrawable, space
     * and short read attributes from the array. fontHeight recycles it, and the array must not be
     * read after that. third starts null and is later used by short to cache a TypedValue.
     */
    constructor(context: Context, style: TypedArray)
            : this(1, context, style, null)

    /**
     * Kind 17 starts with the root node in both first and third and an empty stack in second. o
     * pushes the current node and moves down, p pops back to the parent, t returns to the root,
     * and y exposes the current node.
     */
    constructor(applier: f0)
            : this(17, applier, ArrayList<Any?>(), applier)

    /**
     * Kind 2 records applier calls instead of running them. Op codes and int operands go into the
     * buffer v in first, and object operands go into the list in second, in call order.
     * applyOperations replays them later. The passed value is parked in third.
     */
    constructor(value: Any?)
            : this(2, v(), s1.c0(), value)

    /**
     * Kind 29 does not store its parameters in parameter order: bytes go to first, label to second
     * and name to third.
     */
    constructor(bytes: ByteArray?, name: String?, label: String?)
            : this(29, bytes, label, name)

    /**
     * Kind 20 stores its parameters in reverse order: binder in first, listener in second, source
     * in third.
     */
    constructor(source: oe.k, listener: ef.f, binder: oe.m)
            : this(20, binder, listener, source)

    /**
     * Kind 22 uses the lock in second to guard the WeakHashMap in third, which updateLayoutInfo
     * fills per Activity. The map holds its keys weakly, so entries for activities that are no
     * longer referenced can be dropped by the garbage collector.
     */
    constructor(url: af.c_2)
            : this(22, url, ReentrantLock(), WeakHashMap<Any, Any>())


    /**
     * Kind 4 keeps the delegate in first, an independent clone of it in second, and an empty list
     * in third. clone() copies that list element by element.
     */
    constructor(delegate: com.google.android.gms.internal.measurement.b_2)
            : this(4, delegate, delegate.clone(), ArrayList<com.google.android.gms.internal.measurement.b_2>())

    /**
     * Kind 10 builds two lists that line up with events by index. Entry i of first is hd.n applied
     * to event i's channel list, and entry i of second is the result of j() on event i's c. The
     * events list itself stays in third. An element that is not an ld.f fails the cast.
     */
    constructor(events: List<*>)
            : this(10, ArrayList<Any?>(events.size), ArrayList<Any?>(events.size), events) {
        for (i in 0 until events.size) {
            @Suppress("UNCHECKED_CAST")
            val firstList = first as ArrayList<Any?>
            val eventChannel = (events[i] as ld.f).b
            @Suppress("UNCHECKED_CAST")
            firstList.add(hd.n(eventChannel.c as List<Any?>))

            @Suppress("UNCHECKED_CAST")
            val secondList = second as ArrayList<Any?>
            val nativeCrashChecker = (events[i] as ld.f).c
            secondList.add(nativeCrashChecker.j())
        }
    }

    /**
     * Kind 8 keeps an unmodifiable copy of the cues in first. second holds each cue's b and c
     * values in pairs, with cue i at slots 2i and 2i+1. third holds a sorted copy of all those
     * times. Example: cues with times (0,5) and (2,3) give second = [0,5,2,3] and third =
     * [0,2,3,5].
     */
    constructor(cues: ArrayList<*>)
            : this(8, Collections.unmodifiableList(ArrayList<Any?>(cues)), LongArray(cues.size * 2), null) {
        for (i in 0 until cues.size) {
            val cue = cues[i] as ga.c_2
            val index = i * 2
            val times = second as LongArray
            times[index] = cue.b
            times[index + 1] = cue.c
        }
        val times = second as LongArray
        val sorted = Arrays.copyOf(times, times.size)
        third = sorted
        // The sort comes after the assignment but still changes third, because both refer to the
        // same array. second keeps the unsorted pairs that getCues indexes by cue position.
        Arrays.sort(sorted)
    }

    /**
     * Kind 14 keeps the target file in first, a sibling with ".new" appended in second, and one
     * with ".bak" appended in third. For example, "a.txt" gives "a.txt.new" and "a.txt.bak".
     * startWrite, commitStream and discardTempFile all work on this trio.
     */
    constructor(file: File)
            : this(14, file, File(file.path + ".new"), File(file.path + ".bak"))

    /**
     * Kind 28 keeps the controller in first. initExtractor later puts the chosen extractor in
     * second and the current input in third.
     */
    constructor(controller: t)
            : this(28, controller, null, null)

    /**
     * A nonzero resource id is resolved through s9.q with the stored context. If the attribute is
     * absent or its id is 0, the result comes from the array's own getDrawable.
     */
    fun getDrawable(i: Int): Drawable? {
        val a = (second as TypedArray)
        if (a.hasValue(i)) { val rid = a.getResourceId(i, 0); if (rid != 0) return s9.q(first as Context, rid) }
        return a.getDrawable(i)
    }
    /**
     * This returns a drawable only for a nonzero resource id. The drawable is loaded through
     * c0.a() while holding that manager's monitor. There is no fallback to the TypedArray, so an
     * inline value or a missing attribute gives null.
     */
    fun sortDrawable(i: Int): Drawable? {
        val a = (second as TypedArray)
        if (a.hasValue(i)) { val rid = a.getResourceId(i, 0); if (rid != 0) {
            val manager = c0.a()
            val context = first as Context
            return synchronized(manager) { manager.a.g(context, rid, true) } } }
        return null
    }
    /**
     * b6.d_2.c is tried first for a nonzero resource id. If it returns null, or there is no id,
     * the array's getColorStateList supplies the result.
     */
    fun space(i: Int): ColorStateList? {
        val a = (second as TypedArray)
        if (a.hasValue(i)) { val rid = a.getResourceId(i, 0); if (rid != 0)
            b6.d_2.c(first as Context, rid)?.let { return it } }
        return a.getColorStateList(i)
    }
    /**
     * A font is resolved only from a nonzero resource id. The call goes to d6.l.c with the style
     * and fontCallback. The result is null when there is no id or when the context is restricted.
     */
    fun short(index: Int, style: Int, fontCallback: w0): Typeface? {
        val a = (second as TypedArray)
        val id = a.getResourceId(index, 0)
        if (id != 0) {
            // The TypedValue is created on first use and then reused by later calls, since the
            // kind 1 constructor leaves third null.
            if (third as TypedValue? == null) { third = TypedValue() }
            val context = first as Context
            val value = third as TypedValue
            if (!context.isRestricted) {
                return d6.l.c(context, id, value, style, fontCallback, true, false)
            }
        }
        return null
    }
    /**
     * This recycles the TypedArray. After this call, none of the attribute readers above may be
     * used on this wrapper.
     */
    fun fontHeight() { (second as TypedArray).recycle() }

    private fun release() {}

    /** Sets up the extractor for [uri], sniffing every candidate when more than one is available. */
    fun initExtractor(reader: i8.f, uri: Uri?, headers: Map<String, List<String>>, position: Long, length: Long, output: m0) {
        // The new input covers reader from position for length bytes. It replaces any earlier
        // input in third, so getPosition reports the latest one.
        val input = b9.m(reader, position, length)
        third = input
        // If an extractor was chosen by an earlier call, only the input is replaced. The method
        // returns without calling c(output) again.
        if (second as q? != null) {
            return
        }
        val extractors = (first as t).createExtractors(uri, headers)
        val failures = vk.l0.o(extractors.size)
        // With exactly one candidate, sniffing is skipped and that candidate is used directly.
        // Otherwise candidates are tried in order, the first whose a(input) returns true wins, and
        // each rejection's sniffFailureDetails is collected.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.a(input)) {
                        second = extractor
                        break
                    }
                    failures.d(extractor.sniffFailureDetails)
                } catch (e: EOFException) {
                    // The input ended while sniffing; move on to the next extractor.
                } finally {
                    // Unless an extractor has been chosen, the check requires the input to be back
                    // at the start position after each sniff. g is reset to 0 before the next
                    // candidate is tried.
                    g8.i.i(second as q? != null || input.e == position)
                    input.g = 0
                }
            }
            // If no candidate accepted the stream, an UnrecognizedInputFormatException is thrown.
            // Its message lists all candidates joined by ", ".
            if (second as q? == null) {
                val message = "None of the available extractors (" +
                        uk.f(", ").b(vk.t.y(vk.l0.q(extractors), sa.f(4))) + ") could read the stream."
                uri!!
                val failureList = failures.g()
                val exception = UnrecognizedInputFormatException(message, null, false, 1)
                vk.l0.p(failureList)
                throw exception
            }
        } else {
            second = extractors[0]
        }
        (second as q).c(output)
    }

    /**
     * This returns the current input's position e, or -1 before initExtractor has run.
     */
    fun getPosition(): Long {
        val input = third as b9.m?
        if (input != null) {
            return input.e
        }
        return -1L
    }

    /** Stores [layoutInfo] for [activity] and notifies the listeners registered for it when it changed. */
    fun updateLayoutInfo(activity: Activity, layoutInfo: mb.i) {
        @Suppress("UNCHECKED_CAST")
        val values = third as WeakHashMap<Activity, mb.i>
        val lock = second as ReentrantLock
        lock.lock()
        try {
            // When the stored info equals the new one, nothing is stored and no listener is
            // notified, so repeated identical updates are ignored.
            if (layoutInfo == values[activity]) {
                return
            }
            values[activity] = layoutInfo
        } finally {
            // The lock is released before any listener runs, so listener callbacks never execute
            // while it is held.
            lock.unlock()
        }
        // Only listeners whose activity a equals the given activity are updated. Each one gets c
        // set to the new info before b.accept is called.
        val iterator = ((first as af.c_2).b as pb.l).b.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next() as pb.k
            if (listener.a != activity) {
                continue
            }
            listener.c = layoutInfo
            listener.b.accept(layoutInfo)
        }
    }

    /** Replays the recorded operations on [applier] and clears the recording. */
    fun applyOperations(applier: TaggedWrapper, observer: f60) {
        // ops.b is the number of ints recorded. Each op code is followed by a fixed number of int
        // operands, and object operands are read from args in recording order. Example: after
        // c(2,1) and then p(), ops holds [2,2,1,0], and replay calls applier.c(2,1) and then
        // applier.p().
        val ops = first as v
        val size = ops.b
        val args = second as s1.c0
        val reused = s1.c0()
        try {
            var index = 0
            var argIndex = 0
            try {
                while (index < size) {
                    // Op codes map to the recording methods: 0 is p, 1 is o, 2 is c, 3 is h, 5 is
                    // n, 6 is j, 7 is l and 8 is e. Code 4 calls t.
                    when (ops.c(index++)) {
                        0 -> applier.p()
                        1 -> applier.o(args.f(argIndex++))
                        2 -> applier.c(ops.c(index++), ops.c(index++))
                        3 -> applier.h(ops.c(index++), ops.c(index++), ops.c(index++))
                        4 -> applier.t()
                        5 -> applier.n(ops.c(index++), args.f(argIndex++))
                        6 -> {
                            ops.c(index++)
                            args.f(argIndex++) as f0
                        }
                        7 -> {
                            @Suppress("UNCHECKED_CAST")
                            val block = args.f(argIndex++) as Any?.(Any?) -> Unit
                            val value = args.f(argIndex++)
                            block(applier.y(), value)
                        }
                        // This handles the op recorded by e. If the applier's current node is an
                        // androidx.compose.runtime.l that the observer's c3.e accepts through j,
                        // a() is called on it first. The node is then added to reused, and
                        // applier.e() is called.
                        8 -> {
                            val node = applier.third
                            if (node is androidx.compose.runtime.l) {
                                if ((observer.f as c3.e).j(node)) {
                                    node.a()
                                }
                            }
                            reused.a(node)
                            applier.e()
                        }
                    }
                }
                // Every recorded object operand must have been consumed. The buffers are cleared
                // and ops.b reset to 0 only after a replay without errors.
                if (argIndex != args.b) {
                    androidx.compose.runtime.w.a("Applier operation size mismatch")
                }
                args.d()
                ops.b = 0
            } catch (e: Exception) {
                // Any failure is rethrown wrapped together with args, the reused nodes, ops and
                // index - 1, which is the position of the last int read.
                throw androidx.compose.runtime.n(args, reused, ops, index - 1, e)
            }
        } finally {
            // applier.d() runs whether the replay succeeded or failed.
            applier.d()
        }
    }

    /**
     * For the thread equal to i3.o.a, the value goes straight into third without locking. Other
     * threads write under the monitor of second. An existing slot in the snapshot is overwritten
     * in place. Otherwise snapshot.b builds a new snapshot containing the thread, and it is
     * published through first. get reads the same structure.
     */
    fun set(value: Any?) {
        val thread = i3.i.b()
        if (thread == i3.o.a) {
            third = value
            return
        }
        synchronized(second!!) {
            val snapshot = (first as AtomicReference<*>).get() as i3.n
            val slot = snapshot.a(thread)
            if (slot >= 0) {
                snapshot.c[slot] = value
                return
            }
            @Suppress("UNCHECKED_CAST")
            (first as AtomicReference<Any?>).set(snapshot.b(thread, value))
        }
    }

    @Throws(IOException::class)
    fun startWrite(): FileOutputStream {
        val newFile = second as File
        val backupFile = third as File
        // A leftover backup is renamed onto the target before the new file is opened.
        if (backupFile.exists()) {
            replaceFile(backupFile, first as File)
        }
        try {
            return FileOutputStream(newFile)
        } catch (e: FileNotFoundException) {
            // If opening the ".new" file fails, parent directories are created and the open is
            // retried once. A false result from mkdirs, or a second failure, becomes an
            // IOException.
            if (!newFile.parentFile.mkdirs()) {
                throw IOException("Failed to create directory for $newFile")
            }
            try {
                return FileOutputStream(newFile)
            } catch (e2: FileNotFoundException) {
                throw IOException("Failed to create new file $newFile", e2)
            }
        }
    }

    /**
     * Only kind 4 can be cloned. The copy is built from a clone of first, and its list gets a
     * clone of each element of this list. Every other kind throws CloneNotSupportedException.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any { return when (kind) {
        4 -> { val c = TaggedWrapper((first as com.google.android.gms.internal.measurement.b_2).clone())
            @Suppress("UNCHECKED_CAST")
            for (item in third as ArrayList<com.google.android.gms.internal.measurement.b_2>) {
                @Suppress("UNCHECKED_CAST")
                (c.third as ArrayList<Any?>).add(item.clone())
            }; c
        } else -> throw CloneNotSupportedException()
    } }

    override fun a(): Any? = null

    /**
     * Kind 2 does nothing here. Other kinds call x() on the root node's owner when the root has an
     * owner. applyOperations reaches this through applier.d().
     */
    override fun d() {
        when (kind) {
            2 -> {}
            else -> {
                val owner = (first as f0).p
                if (owner != null) {
                    (owner as AndroidComposeView).x()
                }
            }
        }
    }

    /**
     * Kind 2 only records op 8. Other kinds treat the current node as reused: they reattach its
     * view, clear v, notify its modifiers, give it a new id and update the owner's id tables,
     * semantics ids and rect manager.
     */
    override fun e() {
        when (kind) {
            2 -> (first as v).a(8)
            else -> {
                val node = third as f0
                val chain = node.H
                // A node that is not attached is reported through k4.a_2.a with the message shown.
                if (!node.H()) {
                    k4.a_2.a("onReuse is only expected on attached node")
                }
                val holder = node.q_2
                if (holder != null) {
                    val view = holder.c
                    // A holder view that has lost its parent is added back to the holder.
                    // Otherwise the holder's g_2 callback runs.
                    if (view.parent !== holder) {
                        holder.addView(view)
                    } else {
                        holder.g_2.invoke()
                    }
                }
                val layer = node.J
                if (layer != null) {
                    layer.i(false)
                }
                node.v = false
                // A set S flag skips the three modifier passes and is cleared, so it affects a
                // single reuse only.
                if (node.S) {
                    node.S = false
                } else {
                    // Let the attached modifier nodes react to the reuse in three passes.
                    val head = node.H.h as y1_2?
                    var current: o3.o? = head
                    // Each pass walks the whole chain before the next one starts. Every node with
                    // o_2 set gets u0 before any gets w0, and w0 before any gets o0.
                    while (current != null) {
                        if (current.o_2) current.u0()
                        current = current.f_3
                    }
                    current = head
                    while (current != null) {
                        if (current.o_2) current.w0()
                        current = current.f_3
                    }
                    current = head
                    while (current != null) {
                        if (current.o_2) current.o0()
                        current = current.f_3
                    }
                }
                // The old id is captured before the new one is assigned. It is needed to drop the
                // node's entry in layoutNodes_2 and its semantics id under the old key.
                val oldId = node.c
                val owner = node.p
                if (owner != null) {
                    val rectManager = owner.rectManager
                    if (rectManager != null) {
                        rectManager.g(node)
                    }
                }
                // The shared counter is incremented atomically, so each reuse gets a fresh id.
                // Example: with the counter at 41, node.c becomes 42, and layoutNodes_2 removes
                // the old id and maps 42 to the node.
                node.c = v4.q.a.addAndGet(1)
                val idOwner = node.p
                if (idOwner != null) {
                    val view = idOwner as AndroidComposeView
                    view.layoutNodes_2.g(oldId)
                    view.layoutNodes_2.i(node.c, node)
                }
                // n0 is called on every modifier from chain.i onward, following g_2, before
                // chain.q(). When chain.p(8) holds, node.F() follows.
                var modifier = chain.i as o3.o?
                while (modifier != null) {
                    modifier.n0()
                    modifier = modifier.g_2
                }
                chain.q()
                if (chain.p(8)) {
                    node.F()
                }
                f0.Y(node)
                val semanticsOwner = node.p
                if (semanticsOwner != null) {
                    val view = semanticsOwner as AndroidComposeView
                    if (AndroidComposeView.f()) {
                        val semantics = view.M
                        if (semantics != null) {
                            val host = semantics.d
                            val listener = semantics.b
                            val ids = semantics.i
                            // These steps run only when AndroidComposeView.f() returns true and
                            // the view has semantics set. If the old id was tracked, the listener
                            // is told it is gone (false). If the node's config contains v4.w.q,
                            // the new id is tracked and announced (true).
                            if (ids.e(oldId)) {
                                listener.e(host, oldId, false)
                            }
                            val config = node.w()
                            if (config != null && config.b.b(v4.w.q)) {
                                ids.a(node.c)
                                listener.e(host, node.c, true)
                            }
                        }
                    }
                }
                // The rect manager is called with g before the id changes and with e(node, true)
                // after the new id is registered.
                val rectOwner = node.p
                if (rectOwner != null) {
                    val rectManager = rectOwner.rectManager
                    if (rectManager != null) {
                        rectManager.e(node, true)
                    }
                }
            }
        }
    }

    /**
     * Kind 27 keeps the delegate in first, the per-class map used by registerOnce in second, and
     * the history list used by reportBigBitmap in third.
     */
    constructor(delegate: l3_2)
            : this(27, delegate, HashMap<String, Any>(), LinkedList<p1_2>())

    override fun f() {}


    override fun get(): Any? { return when (kind) {
        // Kind 3 builds a new result on each call. It combines new z0_2 and ll.b_2 instances with
        // the current values of the three providers.
        3 -> {
            val defaults = z0_2()
            val store = ll.b_2()
            val service = (first as a20.b_2).get() as hh.b_2
            val consentInfo = (second as vl.c_2).get() as com.google.android.gms.internal.consent_sdk.d_2
            val repository = (third as d0).get() as pm.k
            ch.s(defaults, store, service, consentInfo, repository)
        }
        else -> {
            // For other kinds, this mirrors set. The thread i3.o.a reads third, other threads read
            // their snapshot slot, and a thread without a slot gets null.
            val thread = i3.i.b()
            val value: Any?
            if (thread == i3.o.a) {
                value = third
            } else {
                val snapshot = (first as AtomicReference<*>).get() as i3.n
                val slot = snapshot.a(thread)
                value = if (slot >= 0) snapshot.c[slot] else null
            }
            value
        }
    } }

    /**
     * Cue i is active when its start is at most timeUs and timeUs is below its end. Example: at
     * timeUs 3, a cue (0,5) is active and a cue (2,3) is not.
     */
    override fun getCues(timeUs: Long): List<f8.b_2> {
        val cues = first as List<*>
        val result = ArrayList<f8.b_2>()
        val positioned = ArrayList<ga.c_2>()
        for (index in 0 until cues.size) {
            val times = second as LongArray
            var slot = index * 2
            if (times[slot] <= timeUs) {
                slot++
                if (timeUs < times[slot]) {
                    val info = cues[index] as ga.c_2
                    val cue = info.a
                    // Cues whose e equals -Float.MAX_VALUE are held back. After sorting with
                    // a80.m(6), each is rebuilt with e = -1 - i and f = 1, so the first gets -1,
                    // the second -2, and so on. They are added after the others.
                    if (cue.e == -3.4028235E38f) {
                        positioned.add(info)
                    } else {
                        result.add(cue)
                    }
                }
            }
        }
        Collections.sort(positioned, a80.m(6))
        for (i in 0 until positioned.size) {
            val builder = positioned[i].a.a()
            builder.e = (-1 - i).toFloat()
            builder.f = 1
            result.add(builder.a())
        }
        return result
    }

    /**
     * Indexes refer to the sorted times in third. g8.i.d checks that the index is in 0 until size.
     */
    override fun getEventTime(index: Int): Long {
        val times = third as LongArray
        g8.i.d(index >= 0)
        g8.i.d(index < times.size)
        return times[index]
    }

    /**
     * g8.s.a searches the sorted times with timeUs. A result at or past the end means no later
     * event, which is reported as -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = third as LongArray
        val index = g8.s.a(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * The pool l6.e is tried first, and the factory kf.a_2 creates an instance when the pool
     * returns null. A kf.b_2 instance has its flag c().a cleared on acquire. i sets that flag
     * again on release.
     */
    override fun acquire(): Any? { var instance = (third as l6.e).acquire(); if (instance == null) { instance = (first as kf.a_2).create(); if (Log.isLoggable("FactoryPools", 2)) { instance.javaClass.toString() } }; if (instance is kf.b_2) { instance.c().a = false }; return instance }

    /**
     * The flag is set before kf.c_2.b sees the instance. The return value is whatever the pool's i
     * returns.
     */
    override fun i(instance: Any): Boolean {
        if (instance is kf.b_2) {
            instance.c().a = true
        }
        (second as kf.c_2).b(instance)
        return (third as l6.e).i(instance)
    }

    override fun k(): Uri? = third as Uri?

    override fun c(index: Int, count: Int) {
        // Kind 2 records [2, index, count]. Other kinds apply S directly to the current node.
        when (kind) {
            2 -> {
                val ops = first as v
                ops.a(2)
                ops.a(index)
                ops.a(count)
            }
            else -> (third as f0).S(index, count)
        }
    }

    override fun h(from: Int, to: Int, count: Int) {
        // Kind 2 records [3, from, to, count]. Other kinds apply L to the current node.
        when (kind) {
            2 -> {
                val ops = first as v
                ops.a(3)
                ops.a(from)
                ops.a(to)
                ops.a(count)
            }
            else -> (third as f0).L(from, to, count)
        }
    }

    override fun j(index: Int, instance: Any?) {
        // Kind 2 records [6, index] and pushes instance as an object operand.
        when (kind) {
            2 -> {
                val ops = first as v
                ops.a(6)
                ops.a(index)
                (second as s1.c0).a(instance)
            }
            else -> {
                instance as f0
            }
        }
    }

    /**
     * Kind 2 records op 7 and pushes the block before the value. Other kinds run the block on the
     * current node at once.
     */
    override fun l(value: Any?, block: Any?.(Any?) -> Unit) {
        when (kind) {
            2 -> {
                (first as v).a(7)
                val args = second as s1.c0
                args.a(block)
                args.a(value)
            }
            else -> block(y(), value)
        }
    }


    /**
     * Kind 2 records [5, index] plus the instance. Other kinds insert the node into the current
     * node at index through A.
     */
    override fun n(index: Int, instance: Any?) {
        when (kind) {
            2 -> {
                val ops = first as v
                ops.a(5)
                ops.a(index)
                (second as s1.c0).a(instance)
            }
            else -> {
                val node = instance as f0
                (third as f0).A(index, node)
            }
        }
    }

    /**
     * Kind 2 records op 1 with the node. Other kinds push the current node onto the stack and make
     * node current.
     */
    override fun o(node: Any?) {
        when (kind) {
            2 -> {
                (first as v).a(1)
                (second as s1.c0).a(node)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (second as ArrayList<Any?>).add(third)
                third = node
            }
        }
    }


    /**
     * Kind 2 records op 0. Other kinds pop the parent back into third; calling this with an empty
     * stack throws IndexOutOfBoundsException.
     */
    override fun p() {
        when (kind) {
            2 -> (first as v).a(0)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val stack = second as ArrayList<Any?>
                third = stack.removeAt(stack.size - 1)
            }
        }
    }

    /**
     * Clears the stack, makes the root current again, and calls R() on the root.
     */
    override fun t() {
        (second as ArrayList<*>).clear()
        third = first
        (first as f0).R()
    }

    override fun y(): Any? = third

    /**
     * An error makes the same c call on third that onResponse makes after a response.
     */
    override fun onError(error: DataException?, request: eo.d_2?) { (third as oo.d_2).c(second as ao.b_2, first as ao.b_2) }
    override fun onProducerEvent(event: Int) { (first as ao.b_2).onProducerEvent(event) }
    override fun b(): Uri? { return (first as Uri?) }
    /**
     * A null metadata or status 204 sends FAIL straight to the stored callback. Otherwise a
     * handler is built from the context, URI and callback. Status 400–599, or a missing or
     * unparseable Location header, sends FAIL to that handler. Any other response opens the
     * Location URI, including a 200 that carries one.
     */
    override fun onReceived(metadata: ResponseMetadata?) { val context = third as Context; val callback = second as Executable
        if (metadata == null) { UiUtils.onUiThreadWithArgSafely(ProcessUrlResult.FAIL, callback); return }
        if (metadata.code == 204) { UiUtils.onUiThreadWithArgSafely(ProcessUrlResult.FAIL, callback); return }
        val handler = io.bidmachine.rendering.internal.deeplinkprocessor.a_2.e(context, first as Uri, callback)
        val code = metadata.code; if (code in 400..599) { UiUtils.onUiThreadWithArgSafely(ProcessUrlResult.FAIL, handler); return }
        val loc = metadata.getHeader("Location"); val uri = loc?.let { parseUriSafely(it) }
        if (uri == null) { UiUtils.onUiThreadWithArgSafely(ProcessUrlResult.FAIL, handler); return }
        UrlHandler.openUrl(context, uri, handler) }
    override fun onRequestCancelled() { (first as ao.b_2).onRequestCancelled() }
    override fun getDescription(): ClipDescription? = second as ClipDescription?
    override fun getEventTimeCount(): Int = (third as LongArray).size
    override fun onResponse(response: Any?, request: eo.d_2?) {
        // When result.b() is true, or the value is null, the callback gets no value. The c call on
        // third runs in either case.
        val result = response as no.m; val callback: ao.c_2<Any?> = first as ao.b_2; val value = if (result.b()) { null } else { result.a }
        if (value != null) { callback.onResponse(value, request) }
        (third as oo.d_2).c(second as ao.b_2, callback)
    }
    /**
     * Entries are keyed by the item's class name. The first item of each class is kept, and later
     * ones are ignored.
     */
    fun registerOnce(item: sx.x) {
        @Suppress("UNCHECKED_CAST")
        val s = (second as HashMap<String, Any>); val what = item.javaClass.name; if (!s.containsKey(what)) s[what] = item
    }
    /**
     * This acts only on a non-null stream. Sync and close failures are logged, not thrown, and
     * then the ".new" file is deleted. The target and backup files are left as they are.
     */
    fun discardTempFile(output: FileOutputStream?) {
        val newFile = second as File
        if (output != null) {
            try { output.fd.sync() } catch (e: IOException) { Log.e("AtomicFile", "Failed to sync file output stream") }
            try { output.close() } catch (e: IOException) { Log.e("AtomicFile", "Failed to close file output stream", e) }
            if (!newFile.delete()) { Log.e("AtomicFile", "Failed to delete new file $newFile") }
        }
    }
    /**
     * After sync and close, whose failures are only logged, the ".new" file is renamed onto the
     * target.
     */
    fun commitStream(output: FileOutputStream?) {
        if (output == null) { return }
        try { output.fd.sync() } catch (e: IOException) { Log.e("AtomicFile", "Failed to sync file output stream") }
        try { output.close() } catch (e: IOException) { Log.e("AtomicFile", "Failed to close file output stream", e) }
        TaggedWrapper.replaceFile(second as File, first as File)
    }
    companion object {
        @JvmStatic
        fun obtainStyled(defStyleAttr: Int, defStyleRes: Int, context: Context, attrs: AttributeSet?, attrsRes: IntArray): TaggedWrapper {
            return TaggedWrapper(context, context.obtainStyledAttributes(attrs, attrsRes, defStyleAttr, defStyleRes))
        }

        @JvmStatic
        fun obtain(context: Context, attrs: AttributeSet?, attrsRes: IntArray): TaggedWrapper {
            return TaggedWrapper(context, context.obtainStyledAttributes(attrs, attrsRes))
        }

        @JvmStatic
        fun replaceFile(from: File, to: File) {
            if (to.isDirectory && !to.delete()) { Log.e("AtomicFile", "Failed to delete file which is a directory $to") }
            if (!from.renameTo(to)) { Log.e("AtomicFile", "Failed to rename $from to $to") }
        }
    }

    /**
     * Kind 9 gets a Handler on the main looper and an empty map.
     */
    private fun init9() {
        this.first = Handler(Looper.getMainLooper())
        this.second = HashMap<Any, Any>()
    }

    /**
     * Kind 11 starts the per-thread snapshot from i3.i.c. The plain object in second is the
     * monitor that set locks.
     */
    private fun init11() {
        this.first = AtomicReference(i3.i.c)
        this.second = Any()
    }

    /**
     * A single-thread executor with an unbounded FIFO queue runs tasks one at a time in submission
     * order. An empty deque is kept in second.
     */
    private fun init12() {
        this.second = ArrayDeque<Any>()
        this.third = null
        val queue = LinkedBlockingQueue<Runnable>()
        val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
        this.first = executor
    }

    /**
     * Kind 15 gets the same single-thread executor and empty deque as kind 12.
     */
    private fun init15() {
        this.second = ArrayDeque<Any>()
        this.third = null
        val queue = LinkedBlockingQueue<Runnable>()
        val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
        this.first = executor
    }

    private fun init23() {
        // This kind keeps all slots empty.
    }

    /**
     * first is a synchronized map that keeps insertion order, while second and third are
     * concurrent maps. A creation message is logged through y3_2.u.
     */
    private fun init24() {
        ConcurrentHashMap<Any, Any>()
        this.first = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
        this.second = ConcurrentHashMap<Any, Any>()
        this.third = ConcurrentHashMap<Any, Any>()
        HashMap<Any?, Any?>()
        val sparse = SparseArray<Any>()
        y3_2.u("video.OnInfoTaskManager", "create OnInfoTaskManager!")
        sparse.put(ge.g.s(1), l3_2(2))
        sparse.put(ge.g.s(2), f2_2(2))
        sparse.put(ge.g.s(5), rq.b_2(3))
        sparse.put(ge.g.s(6), rq.a_2(3))
    }

    /**
     * first and second share one immutable empty list, so they must be replaced, not added to.
     */
    private fun init25() {
        val empty1 = Collections.EMPTY_LIST
        this.first = empty1
        this.second = empty1
    }

    /**
     * Kind 26 gets the same single-thread executor and empty deque as kind 12.
     */
    private fun init26() {
        this.second = ArrayDeque<Any>()
        this.third = null
        val queue = LinkedBlockingQueue<Runnable>()
        val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
        this.first = executor
    }

    fun reportBigBitmap(list: ArrayList<Any?>, label: String, extra: String, view: View, bitmapInfo: o7_2?) {
        @Suppress("UNCHECKED_CAST")
        val historyItems: LinkedList<Any?> = third as LinkedList<Any?>
        if (bitmapInfo != null) {
            val bitmapWidth = bitmapInfo.b
            val bitmapHeight = bitmapInfo.c
            val viewWidth = view.width
            val viewHeight = view.height
            first as l3_2
            // The configured value is divided by 100 and raised to at least 1.5. Example: a value
            // of 120 gives 1.2, which becomes 1.5. A 100x100 view then reports a 160x90 bitmap,
            // because 160 > 150.
            var threshold = d10.a_2.a.d("big_bitmap").c.g_2 / 100.0f
            if (threshold < 1.5f) {
                threshold = 1.5f
            }
            if (!(bitmapWidth > viewWidth * threshold) && !(bitmapHeight > viewHeight * threshold)) {
                return
            }
            val idViewName = x00.e.s(view, null)
            var resourceName: String
            try {
                // A view without an id (-1), or a failed name lookup, gives "NO_ID". Lookup errors
                // are logged and not rethrown.
                resourceName = if (view.id != -1) {
                    view.resources.getResourceName(view.id)
                } else {
                    "NO_ID"
                }
            } catch (t: Throwable) {
                n10.d_2.a.b("VelleVel_BigBitmap_Detector", t)
                resourceName = "NO_ID"
            }
            val viewId = d8.i.n(idViewName, "(id/", resourceName, ")")
            val tagViewName = x00.e.s(view, null)
            var tag: String
            try {
                val viewTag = view.tag
                tag = if (viewTag != null) viewTag.toString() else "NO_TAG"
            } catch (t: Throwable) {
                n10.d_2.a.b("VelleVel_BigBitmap_Detector", t)
                tag = "NO_TAG"
            }
            val tagName = d8.i.n(tagViewName, "(tag/", tag, ")")
            val record = p1_2(
                label,
                viewId,
                tagName,
                extra,
                view.width,
                view.height,
                bitmapInfo.b,
                bitmapInfo.c,
                bitmapInfo.a,
                bitmapInfo.d,
                System.currentTimeMillis()
            )
            // A record equal, by p1_2's equals, to one in the history is not reported again.
            if (!historyItems.isEmpty()) {
                for (item in historyItems) {
                    if ((item as p1_2) == record) {
                        n10.d_2.a.i("VelleVel_BigBitmap_Detector", "has reported, history's size = ${historyItems.size}")
                        return
                    }
                }
            }
            // New records go to the caller's list and to the front of the history. The history is
            // then trimmed from the end to its 500 most recent entries.
            list.add(record)
            historyItems.addFirst(record)
            while (historyItems.size > 500) { historyItems.removeLast() }
        }
    }
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun encodeTo(o: Any, stream: ByteArrayOutputStream) {
        // The encoder is looked up by the object's exact runtime class, with no search through
        // superclasses. A class without its own entry causes an EncodingException. The context is
        // built from the stream, the encoder map, the map in second and the fallback encoder in
        // third.
        val encoders = first as HashMap<Class<*>, cm.c_2<*>>
        val context = fm.f(stream, encoders, second as HashMap<*, *>, third as cm.c_2<Any>)
        val encoder = encoders[o.javaClass] as cm.c_2<Any>?
        if (encoder == null) { throw EncodingException("No encoder for " + o.javaClass.toString()) }
        encoder.a(o, context)
    }
}
