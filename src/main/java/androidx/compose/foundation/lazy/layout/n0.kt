// Roles of n0 that nothing builds or calls, set aside unchanged (out of the build).
package androidx.compose.foundation.lazy.layout

import android.content.Context
import android.os.Bundle
import android.os.Looper
import cache.CacheKey
import collection.IntMap
import collection.IntMaps
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.Clock
import config.Config
import entries.ValueEntry
import format.Concatenation
import hex.HexChars
import measure.Measurable
import media.Player
import media.TextBuilders
import media.Window
import overlay.OverlayCallback
import player.PlayerImpl
import req.Request
import source.SourceEntry
import support.SupportTools
import text.StringConcat
import threading.MainThread
import timeutil.TimeConversions
import ui.CallbackTask
import ui.Diagnostics
import ui.ServiceHost
import ui.Tracker
import ui.Worker
import values.ValueSet
import web.WebViewLoader
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Arrays

/**
 * The members of n0 that nothing in the program calls: its other constructors (kinds 2, 6, 10, 13 and the
 * IntMap default), the player, cache, source-info, overlay, service-host and ad-form roles, with the
 * interfaces they implement (abstract class n0 : Player, io.bidmachine.rendering.internal.adform.c_2, ValueSet, OverlayCallback, ServiceHost {).
 * Kept in n0: the JS bridge role (JsVisibilityState: t, z, u); B is called only by unbuilt kinds of ClickDispatcher
 * (8, 15) and ClickActionListener.
 */
abstract class n0Roles {
    /**
     * Kind number from the constructor, or 13 for the Tracker constructor; only toString reads it.
     */
    @JvmField
    val b: Int

    /**
     * Role-dependent slot: a Window, ArrayList, ArrayDeque or IntMap by kind, or the Tracker. Each
     * method casts it to the type it needs, so calling a method meant for another kind fails at
     * that cast.
     */
    @JvmField
    var c: Any? = null

    open fun B(command: Int): Boolean {
        val player = this as PlayerImpl
        player.verifyThread()
        return player.commands.flags.bits.get(command)
    }

    /**
     * Keeps only the kind and leaves c null, so every method that casts c fails on instances built
     * this way.
     */
    constructor(kind: Int, flag: Boolean) {
        b = kind
    }

    constructor(tracker: Tracker) {
        b = 13
        // The null check runs before the assignment, so kind 13 never holds a null tracker, which
        // O relies on.
        Preconditions.checkNotNull(tracker)
        this.c = tracker
    }

    constructor(kind: Int) {
        b = kind
        // Kind 2's Window is what C, D, E and x pass to timeline.window, kind 6's list is what p
        // appends to, kind 10's deque is what G fills, and every other kind gets the IntMap that y
        // caches into.
        when (kind) {
            2 -> c = Window()
            6 -> c = ArrayList<Any?>()
            10 -> {
                val digits = HexChars.DIGITS
                c = ArrayDeque<Any?>(20)
            }
            else -> {
                val empty = IntMaps.EMPTY
                c = IntMap()
            }
        }
    }

    open fun A() {
        (this as PlayerImpl).verifyThread()
    }

    /**
     * Returns false for an empty timeline before c is read. Otherwise the current index's window,
     * looked up with the Window in c, decides through isLive; D and E repeat this with isSeekable
     * and isDynamic.
     */
    open fun C(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.timeline()
        return !timeline.isEmpty() && timeline.window(player.currentIndex(), c as Window, 0L).isLive
    }

    open fun D(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.timeline()
        return !timeline.isEmpty() && timeline.window(player.currentIndex(), c as Window, 0L).isSeekable()
    }

    open fun E(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.timeline()
        return !timeline.isEmpty() && timeline.window(player.currentIndex(), c as Window, 0L).isDynamic
    }

    // Keeps at most 20 entries; further ones are dropped.
    open fun G(key: CacheKey) {
        val queue = this.c as ArrayDeque<Any?>
        // Nothing in this class removes keys, so once 20 are queued every later call leaves the
        // deque unchanged.
        if (queue.size < 20) {
            queue.offer(key)
        }
    }

    open fun H(index: Int, value: Any?, sourceInfo: androidx.compose.runtime.q0, extra: Any?) {
        // Records only when value equals o.a; any other value returns without touching the list,
        // and p always gets a null child from here.
        if (value != androidx.compose.runtime.o.a) {
            return
        }
        p(index, sourceInfo, null)
    }

    open fun I() {
        val player = this as PlayerImpl
        player.verifyThread()
        // Example: at 5000 ms with a 10000 ms back increment, M computes -5000 and clamps it to 0,
        // so K gets position 0 in the current item.
        M(-player.seekBackIncrementMs, 11)
    }

    open fun J() {
        val player = this as PlayerImpl
        player.verifyThread()
        M(player.seekForwardIncrementMs, 12)
    }

    /**
     * An empty timeline or a busy player ends in A. Otherwise a next index goes to K; with no next
     * index, the current item goes to K again only if its window is both seekable and live.
     */
    open fun L() {
        val player = this as PlayerImpl
        if (!player.timeline().isEmpty() && !player.isBusy()) {
            val timeline = player.timeline()
            val nextIndex: Int
            if (timeline.isEmpty()) {
                nextIndex = -1
            } else {
                val current = player.currentIndex()
                player.verifyThread()
                val repeatMode = player.repeatMode
                // Repeat mode 1 is passed to nextIndex as 0 and other modes pass unchanged; for
                // example, 2 stays 2.
                val mode = if (repeatMode == 1) 0 else repeatMode
                player.verifyThread()
                nextIndex = timeline.nextIndex(current, mode, player.shuffleEnabled)
            }
            if (nextIndex != -1) {
                val currentTimeline = player.timeline()
                val targetIndex: Int
                if (currentTimeline.isEmpty()) {
                    targetIndex = -1
                } else {
                    val current = player.currentIndex()
                    player.verifyThread()
                    val repeatMode = player.repeatMode
                    val mode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyThread()
                    targetIndex = currentTimeline.nextIndex(current, mode, player.shuffleEnabled)
                }
                if (targetIndex == -1) {
                    A()
                    return
                }
                if (targetIndex == player.currentIndex()) {
                    // Uses the same constant that x returns for an empty timeline; sameItem is
                    // true only when the target equals the current index.
                    K(-9223372036854775807L, player.currentIndex(), true)
                    return
                }
                K(-9223372036854775807L, targetIndex, false)
                return
            }
            if (D() && C()) {
                K(-9223372036854775807L, player.currentIndex(), false)
                return
            }
            A()
            return
        }
        A()
    }

    // Seeks by the given offset, clamped to the duration (when known) and to zero.
    open fun M(offsetMs: Long, command: Int) {
        val player = this as PlayerImpl
        val positionMs = player.currentPosition() + offsetMs
        val durationMs = player.duration()
        // Example: position 8000, offset 15000 and duration 20000 give min(23000, 20000) = 20000.
        // When the duration equals the constant x returns for an empty timeline, 23000 is kept and
        // only the floor of 0 applies.
        K(
            Math.max(if (durationMs != -9223372036854775807L) Math.min(positionMs, durationMs) else positionMs, 0L),
            player.currentIndex(),
            false,
        )
    }

    /**
     * Uses the same empty and busy guard as L. A seekable, non-dynamic window goes straight to the
     * previous item when one exists, and to A otherwise. Any other window goes to the previous
     * item only within maxSeekToPreviousPositionMs, and otherwise restarts the current item at 0.
     */
    open fun N() {
        val player = this as PlayerImpl
        if (!player.timeline().isEmpty() && !player.isBusy()) {
            val timeline = player.timeline()
            val previousIndex: Int
            if (timeline.isEmpty()) {
                previousIndex = -1
            } else {
                val current = player.currentIndex()
                player.verifyThread()
                val repeatMode = player.repeatMode
                val mode = if (repeatMode == 1) 0 else repeatMode
                player.verifyThread()
                previousIndex = timeline.previousIndex(current, mode, player.shuffleEnabled)
            }
            val hasPrevious = previousIndex != -1
            if (D() && !E()) {
                if (hasPrevious) {
                    val currentTimeline = player.timeline()
                    val targetIndex: Int
                    if (currentTimeline.isEmpty()) {
                        targetIndex = -1
                    } else {
                        val current = player.currentIndex()
                        player.verifyThread()
                        val repeatMode = player.repeatMode
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyThread()
                        targetIndex = currentTimeline.previousIndex(current, mode, player.shuffleEnabled)
                    }
                    if (targetIndex == -1) {
                        A()
                        return
                    }
                    if (targetIndex == player.currentIndex()) {
                        K(-9223372036854775807L, player.currentIndex(), true)
                        return
                    }
                    K(-9223372036854775807L, targetIndex, false)
                    return
                }
                A()
                return
            }
            if (hasPrevious) {
                val positionMs = player.currentPosition()
                player.verifyThread()
                // Example: with a 3000 ms limit, a position of 2500 ms or exactly 3000 ms moves to
                // the previous item, while 4000 ms falls through to K at position 0.
                if (positionMs <= player.maxSeekToPreviousPositionMs) {
                    val currentTimeline = player.timeline()
                    val targetIndex: Int
                    if (currentTimeline.isEmpty()) {
                        targetIndex = -1
                    } else {
                        val current = player.currentIndex()
                        player.verifyThread()
                        val repeatMode = player.repeatMode
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyThread()
                        targetIndex = currentTimeline.previousIndex(current, mode, player.shuffleEnabled)
                    }
                    if (targetIndex == -1) {
                        A()
                        return
                    }
                    if (targetIndex == player.currentIndex()) {
                        K(-9223372036854775807L, player.currentIndex(), true)
                        return
                    }
                    K(-9223372036854775807L, targetIndex, false)
                    return
                }
            }
            // Reached when there is no previous item or the position is past the limit; it passes
            // position 0, unlike the constant passed for item changes.
            K(0L, player.currentIndex(), false)
            return
        }
        A()
    }

    open fun O() {
        val worker = (c as Tracker).worker
        Tracker.checkInitialized(worker)
        worker.execute()
    }

    /**
     * Each of these five getters throws NullPointerException on every call and never returns.
     */
    override fun getDiagnostics(): Diagnostics = throw NullPointerException()

    override fun getWorker(): Worker = throw NullPointerException()

    override fun getSupport(): SupportTools = throw NullPointerException()

    override fun getContext(): Context = throw NullPointerException()

    override fun getClock(): Clock = throw NullPointerException()

    override fun getValues(): List<*> {
        // Returns the list in c itself, so entries that p appends later show through earlier
        // results.
        return c as List<*>
    }

    override fun isBlank(): Boolean {
        val values = this.c as List<*>
        // Example: an empty list or one blank ValueEntry gives true; two blank entries give false,
        // since only size 1 checks the entry.
        return values.isEmpty() || values.size == 1 && (values[0] as ValueEntry).isBlank()
    }

    open fun n(): Boolean = true

    // Walks the source info tree and records the path to the given key.
    open fun o(index: Int, sourceInfo: androidx.compose.runtime.q0, key: Any?): Boolean {
        // A node with a null child array counts as a hit: it records index and returns true at
        // once. So the search also stops at the first such node in child order, not only at the
        // key.
        val children = sourceInfo.a
        if (children == null) {
            p(index, sourceInfo, null)
            return true
        }
        val size = children.size
        for (position in 0 until size) {
            val child = children[position]
            if (child is androidx.compose.runtime.a_2) {
                if (child == key) {
                    p(0, sourceInfo, child)
                    return true
                }
            } else {
                if (child !is androidx.compose.runtime.q0) {
                    // A child that is neither a_2 nor q0 throws IllegalStateException, so later
                    // siblings are never searched.
                    throw IllegalStateException(("Unexpected child source info " + child).toString())
                }
                // Entries are appended as matches unwind, deepest first: searching root, then X,
                // then key appends p(0, X, key) and then p(0, root, X).
                if (o(index, child, key)) {
                    p(0, sourceInfo, child)
                    return true
                }
            }
        }
        // No child matched, so nothing was appended for this subtree.
        return false
    }

    override fun onDismissed(bundle: Bundle?) {
        (c as OverlayCallback).onDismissed(bundle)
    }

    override fun onError(bundle: Bundle?) {
        (c as OverlayCallback).onError(bundle)
    }

    override fun onShown(bundle: Bundle?) {
        (c as OverlayCallback).onShown(bundle)
    }

    open fun p(index: Int, sourceInfo: androidx.compose.runtime.q0, child: Any?) {
        // Appends one SourceEntry per call, built from index alone, in call order.
        val entry = SourceEntry(index, null, null)
        (c as ArrayList<Any?>).add(entry)
    }

    override fun toString(): String {
        when (b) {
            // Example: a list of a and b gives values=[a, b]; an empty list gives an empty string,
            // not the default text.
            5 -> {
                val builder = StringBuilder()
                val values = this.c as List<*>
                if (!values.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    // Returns the cached instance for the type, creating it under a lock on a miss.
    open fun v(type: Class<*>): Any? {
        // The first lookup runs without the lock. On a miss it is repeated under
        // synchronized(this), so F and put run only inside the lock and only when both lookups
        // miss.
        val cached = (this.c as com.dallevex.mtp.hyns.b0).get(type)
        if (cached == null) {
            var created: Any? = null
            synchronized(this) {
                created = (this.c as com.dallevex.mtp.hyns.b0).get(type)
                if (created == null) {
                    created = F(type)
                    (this.c as com.dallevex.mtp.hyns.b0).put(type, created)
                }
            }
            return created
        }
        return cached
    }

    open fun w(): String? = null

    open fun x(): Long {
        val player = this as PlayerImpl
        val timeline = player.timeline()
        if (timeline.isEmpty()) {
            // Returns the same constant that M compares the duration against before clamping.
            return -9223372036854775807L
        }
        return TimeConversions.usToMs(timeline.window(player.currentIndex(), c as Window, 0L).durationUs)
    }

    open fun y(provider: l0, index: Int, constraints: Long): List<*> {
        val cache = this.c as IntMap
        // The cache key is the index alone: a second call for index 3 returns the first call's
        // list even with other constraints, and does not call provider.a again.
        val cachedList = cache.get(index) as List<*>?
        if (cachedList != null) {
            return cachedList
        }
        val measurables = provider.a(index)
        val size = measurables.size
        val placeables = ArrayList<Any?>(size)
        for (position in 0 until size) {
            // Each is measured with one shared constraints value, in the order provider.a returned
            // them, so positions in both lists line up.
            placeables.add((measurables[position] as Measurable).measure(constraints))
        }
        cache.set(index, placeables)
        return placeables
    }

    /**
     * Shown and loaded messages go to k.b and the three failure messages go to k.a, each with h.g
     * of the controller in c and text naming the ad form.
     */
    override fun a(adForm: io.bidmachine.rendering.internal.adform.a_2) {
        io.bidmachine.rendering.internal.k.b(
            io.bidmachine.rendering.internal.controller.h.g(c as io.bidmachine.rendering.internal.controller.h),
            "AdsElement (" + adForm + ") - onAdFormShown",
        )
    }

    override fun b(adForm: io.bidmachine.rendering.internal.adform.a_2) {
        val controller = this.c as io.bidmachine.rendering.internal.controller.h
        io.bidmachine.rendering.internal.k.b(
            io.bidmachine.rendering.internal.controller.h.g(controller),
            "AdsElement (" + adForm + ") - onAdFormLoaded",
        )
        // Only the loaded and fail-to-load callbacks call remove(adForm) on h.d(controller);
        // shown, fail-to-show and expired only pass a message.
        io.bidmachine.rendering.internal.controller.h.d(controller).remove(adForm)
    }

    override fun c(adForm: io.bidmachine.rendering.internal.adform.a_2, error: io.bidmachine.rendering.model.Error) {
        val controller = this.c as io.bidmachine.rendering.internal.controller.h
        io.bidmachine.rendering.internal.k.a(
            io.bidmachine.rendering.internal.controller.h.g(controller),
            "AdsElement (" + adForm + ") - onAdFormFailToLoad - " + error,
        )
        io.bidmachine.rendering.internal.controller.h.d(controller).remove(adForm)
    }

    override fun a(adForm: io.bidmachine.rendering.internal.adform.a_2, error: io.bidmachine.rendering.model.Error) {
        io.bidmachine.rendering.internal.k.a(
            io.bidmachine.rendering.internal.controller.h.g(c as io.bidmachine.rendering.internal.controller.h),
            "AdsElement (" + adForm + ") - onAdFormFailToShow - " + error,
        )
    }

    override fun b(adForm: io.bidmachine.rendering.internal.adform.a_2, error: io.bidmachine.rendering.model.Error) {
        io.bidmachine.rendering.internal.k.a(
            io.bidmachine.rendering.internal.controller.h.g(c as io.bidmachine.rendering.internal.controller.h),
            "AdsElement (" + adForm + ") - onAdFormExpired - " + error,
        )
    }

    /**
     * v calls F under its lock when both lookups miss, passing the requested type.
     */
    abstract fun F(key: Any?): Any?

    abstract fun K(positionMs: Long, windowIndex: Int, sameItem: Boolean)

    abstract fun P(request: Request): Boolean

    abstract fun q(config: Config)

    abstract fun r(): Boolean

    abstract fun s()

}
