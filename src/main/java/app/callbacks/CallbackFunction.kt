/*
 * Packs many small one-argument callbacks into one function type. caseId picks a branch, captured
 * holds the state that branch closes over, and input is the argument passed at call time. Each
 * branch casts both to the types it expects, so pairing a caseId with the wrong captured object
 * throws when invoke runs. Branches that only act return Unit; the others return a value the
 * caller uses, such as a list, a Boolean, a string or a traversal decision. Branch 25 builds a new
 * instance of itself to recurse into child nodes.
 */
package app.callbacks

import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.lazy.layout.a0
import androidx.compose.runtime.b1
import androidx.compose.runtime.c3_2
import androidx.compose.runtime.t2_2
import app.canvas.LayerScope
import app.channels.SignalChannel
import app.collections.ElementList
import app.collections.ElementSet
import app.collections.IdMap
import app.collections.MutableElementList
import app.continuation.StateMachineContinuation
import app.dragging.TargetNode
import app.drawing.DrawingScope
import app.effects.EffectParams
import app.effects.EffectTarget
import app.events.NodeEvent
import app.executors.Executors2
import app.futures.PendingFuture
import app.geometry.DensityValue
import app.geometry.OffsetUtil
import app.holders.ScopeHolder
import app.layers.DrawingLayer
import app.layout.InsetRulers
import app.layout.InsetValues
import app.layout.LineKey
import app.layout.MeasureReceiver
import app.layout.RulerGroup
import app.layout.RulerPair
import vip.subscription.cancel.AsyncLoader
import vip.subscription.cancel.ConnectedState
import app.loader.LoaderConnection
import app.loader.PlayerState
import app.locks.LockHandle
import app.monitor.TrackedLock
import app.mathutil.RoundUtil
import app.measure.Measurement
import app.modifiernodes.AttachedNode
import app.modifiers.ModifierNode
import app.modifiers.NodeEntry
import app.nodes.LayoutNodeRef
import app.nodes.LineCalculator
import app.nodes.LineOwner
import app.nodes.NodeUtils
import app.nodes.OwnedNode
import app.nodes.RulerScope
import app.nodes.TraversalAction
import app.platformui.HolderRegistry
import app.platformui.InsetsHost
import app.platformui.LayerDrawCallback
import app.platformui.MemberResult
import app.platformui.PlatformHost
import app.platformui.PlatformText
import app.plugins.DurationInfo
import app.semantics.SemanticsEntry
import app.shadows.ShadowSpec
import app.tracking.AdSize2
import screenshot.ViewTrackingList
import app.traversal.TraversalTarget
import app.util.Density
import app.vectors.ItemVector
import app.viewholders.HeldView
import app.viewtree.ViewRegistry
import app.viewtree.ViewTree
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdResponse
import io.bidmachine.AdResponseAdProcessCallback
import io.bidmachine.TrackEventType
import io.bidmachine.rendering.internal.detector.brokencreative.a_2
import io.bidmachine.util.SystemComponent
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * captured is fixed at construction and read by whichever branch caseId selects; any caseId above
 * 28 falls through to the shadow branch at the end.
 */
class CallbackFunction(private val captured: Any?, private val caseId: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (caseId) {
        0 -> {
            val mapped = input as AdDecision
            val self = captured as AdQueue
            // The node goes to onNodeChanged before the optional listener sees it, so the listener
            // always runs after the queue's own handling.
            self.onNodeChanged(mapped)
            self.listener?.invoke(mapped)
            Unit
        }
        1 -> {
            val entry = input as Map.Entry<*, *>
            val list = captured as Collection<View>
            val canvas = entry.value as View
            val weakHashMap = ViewRegistry.entries
            // Returns a new collection: the captured views followed by every view flattened out of
            // the entry's value. The captured collection stays as it was.
            val result = list + ViewTree.flatten(canvas)
            result
        }
        2 -> {
            val weakRef = input as WeakReference<*>
            // True when the weak reference still points at the captured view; a cleared reference
            // yields null and so compares false.
            weakRef.get() == captured as View
        }
        3 -> {
            val dropped = input as ArrayList<View>
            val self = captured as AdSize2
            val lock = self.lock as TrackedLock
            lock.lock()
            // The handle releases the lock when closed.
            LockHandle(lock).use {
                // The dropped views are appended while the lock is held, and the same list is
                // returned.
                val views = self.views as ViewTrackingList
                views.addAll(dropped)
                views
            }
        }
        4 -> {
            val ex = input as Throwable?
            val self = captured as AsyncLoader<*>
            val connection = self.connection
            // A null throwable means normal completion, so only a failure is posted to status.
            if (ex != null) {
                self.status.post(ConnectedState(ex))
            }
            // Checking isInitialized first means the connection is closed only if it was ever
            // created, rather than created just to be closed.
            if (connection.isInitialized()) {
                (connection.value as LoaderConnection).close()
            }
            Unit
        }
        5 -> {
            val file = input as File
            val self = captured as Executors2
            PlayerState(self.source, file)
        }
        6 -> {
            val ex = input as Throwable?
            val self = captured as ScopeHolder
            val state = self.continuation
            // Cancels any pending continuation with the given cause, then clears the field so a
            // later call finds nothing to cancel.
            if (state != null) {
                state.cancel(ex)
            }
            self.continuation = null
            Unit
        }
        7 -> {
            val self = input as DurationInfo
            val prefs = captured as SharedPreferences
            // The stored count is keyed by plugin name, so a name of "video" reads
            // "count_plugin_video"; a missing key gives 0.
            val sp = prefs.getInt("count_plugin_${self.name}", 0)
            self.count = sp
            Unit
        }
        8 -> {
            val callback = input as AdProcessCallback
            val adCallback = captured as SystemComponent
            callback.processClickVerified(adCallback)
            Unit
        }
        9 -> {
            val response = input as AdResponse
            val self = captured as AdResponseAdProcessCallback
            val trackedEvents = self.trackedEvents
            val event = TrackEventType.Show
            // Show is finished only the first time add reports it as new, so repeated calls on the
            // same callback do not finish it twice.
            if (trackedEvents.add(event)) {
                response.eventFinish(event, true)
            }
            Unit
        }
        10 -> {
            val obj = input as Measurement
            val self = captured as MeasureReceiver
            self.accept(obj)
            Unit
        }
        11 -> {
            val layout = input as LineOwner
            val self = captured as LineCalculator
            // Layouts whose order is Integer.MAX_VALUE are skipped entirely.
            if (layout.order() != Integer.MAX_VALUE) {
                // Dirty lines are recalculated first so the values copied below are current.
                if (layout.lines().dirty) {
                    layout.recalculate()
                }
                for (entry in layout.lines().lineValues.entries) {
                    LineCalculator.addLine(self, entry.key as LineKey, (entry.value as Number).toInt(), layout.innerLayer())
                }
                // Walks outward from the layout's inner layer to the owner's inner layer, adding
                // each layer's cached lines at that layer. The owner's inner layer must lie on
                // this outer chain; a null outer before reaching it throws.
                var child = layout.innerLayer().outer!!
                while (child != (self.owner as LineOwner).innerLayer()) {
                    val cached = self.linesOf(child)
                    for (cachedKey in cached.keys) {
                        val value = self.valueOf(child, cachedKey)
                        LineCalculator.addLine(self, cachedKey, value, child)
                    }
                    child = child.outer!!
                }
            }
            Unit
        }
        12 -> {
            val node = input as NodeEntry
            val self = captured as ItemVector
            self.add(node)
            true
        }
        13 -> {
            val entry = input as DensityValue
            val self = captured as LayoutNodeRef
            self.update(entry)
            Unit
        }
        14 -> {
            val entry = input as NodeEvent
            val self: ModifierNode = captured as AttachedNode
            // Work is launched only for an attached node; a detached node drops the event.
            if (self.attached) {
                val item = entry
                self.nodeScope().launch {
                    StateMachineContinuation(self, item, 12).invoke(this)
                }
            }
            Unit
        }
        15 -> {
            val itemList = input as List<*>
            a_2.a(captured as a_2, itemList)
            Unit
        }
        16 -> {
            val layout = input as EffectTarget
            layout.render((captured as EffectParams).value)
        }
        17 -> {
            val self = input as RulerScope
            val foo = captured as InsetsHost
            val view = foo.view
            // Everything below runs only when this value is above zero; otherwise no rulers are
            // provided.
            if (view.insetsListener.h.j() > 0) {
                val rulerMap = InsetRulers.defaults
                self.active = true
                val mainLine = self.node
                val sectionY = mainLine.coordinates()
                // When the stored offset still equals this constant, offset and size are filled
                // from the node's coordinates, with the root position rounded.
                if (OffsetUtil.same(self.offset, 9223372034707292159L)) {
                    self.offset = RoundUtil.round(sectionY.toRoot(0L))
                    self.size = sectionY.size()
                }
                val altLine5 = mainLine.owner().tasks
                // Pending owner tasks are flushed before the size is read again below.
                altLine5.flush()
                val container_id = sectionY.size()
                val decoration_map = view.insetsListener
                    .g
                // The size packs one dimension in the high 32 bits and the other in the low 32
                // bits, so (100 shl 32) or 200 gives start_element 100 and section_id 200.
                val start_element = (container_id shr 32).toInt()
                val section_id = (container_id and 0xFFFFFFFFL).toInt()
                for (ruler in InsetRulers.all) {
                    val vj = decoration_map.get(ruler)!! as InsetValues
                    val pair = ruler as RulerPair
                    InsetRulers.provide(self, pair.current, vj.currentInsets, start_element, section_id)
                    // Current and maximum insets are always provided; source and target insets are
                    // provided only while the animating state holds true.
                    if ((vj.animating as t2_2).value as Boolean) {
                        InsetRulers.provide(self, vj.sourceRuler, vj.sourceInsets, start_element, section_id)
                        InsetRulers.provide(self, vj.targetRuler, vj.targetInsets, start_element, section_id)
                    }
                    InsetRulers.provide(self, pair.maximum, vj.maximumInsets, start_element, section_id)
                }
                val stacks = view.insetsListener.i
                if (stacks.isNotEmpty()) {
                    val line_styles = view.insetsListener.j
                    val struct = stacks.content
                    val capacity = stacks.size
                    // Each Rect in stacks goes to the ruler group at the same index in
                    // line_styles, so line_styles must be at least as long as stacks.
                    for (i in 0 until capacity) {
                        val layout: c3_2 = struct[i] as b1
                        val sequence = line_styles[i] as RulerGroup
                        val pagesList = layout.value as Rect
                        self.provide(sequence.left(), pagesList.left)
                        self.provide(sequence.top(), pagesList.top)
                        self.provide(sequence.right(), pagesList.right)
                        self.provide(sequence.bottom(), pagesList.bottom)
                    }
                }
            }
            Unit
        }
        18 -> {
            val self = input as SemanticsEntry
            (captured as IdMap).get(self.id)
        }
        19 -> {
            PlatformText.describe(input as SemanticsEntry, captured as Resources)
        }
        20 -> {
            val layout = captured as PlatformHost
            a0(layout, 6)
        }
        21 -> {
            // Only the call that flips the flag from false to true offers a signal; while the flag
            // stays true, later calls do nothing.
            if (MemberResult.pending.compareAndSet(false, true)) {
                (captured as SignalChannel).offer(Unit)
            }
            Unit
        }
        22 -> {
            val element = input as DrawingScope
            val self = captured as LayerDrawCallback
            val items = element.drawContext().canvas()
            val ctx = self.onDraw
            // Drawing is skipped when no onDraw is set.
            if (ctx != null) {
                ctx.invoke(items, element.drawContext().layer as DrawingLayer)
            }
            Unit
        }
        23 -> {
            val path = input as HeldView
            // Any pending disposal is released and cleared before the holder is removed, so this
            // path releases it at most once.
            val extra = path.disposal
            if (extra != null) {
                path.release(extra)
                path.disposal = null
            }
            val self = captured as HolderRegistry
            val layoutIds = self.holders
            val items = layoutIds.items
            val count = layoutIds.size
            var indexer = 0
            // This is a linear search for the first holder equal to the view. indexer ends at -1
            // when none matches, and then nothing is removed.
            while (true) {
                if (indexer >= count) {
                    indexer = -1
                    break
                }
                val candidate: Any? = items[indexer] as OwnedNode?
                if (candidate == path) {
                    break
                }
                indexer++
            }
            if (indexer >= 0) {
                layoutIds.removeAt(indexer)
            }
            // onEmpty fires whenever the list is empty afterwards, including when the view was
            // never found in an already empty list.
            if (layoutIds.size == 0) {
                self.onEmpty.invoke()
            }
            Unit
        }
        24 -> {
            val self = captured as PendingFuture
            self.cancel(false)
            Unit
        }
        25 -> {
            val node = input as TargetNode
            // A detached node's subtree is skipped without touching its fields.
            if (!node.modifierNode.attached) {
                TraversalAction.SkipSubtreeAndContinueTraversal
            } else {
                val target = node.child
                if (target != null) {
                    val otherSet = captured as TraversalTarget
                    // A fresh instance with the same target and case 25 handles the child. The
                    // child's subtree is traversed only if that check returns ContinueTraversal.
                    val chained = CallbackFunction(otherSet, 25)
                    if (chained.invoke(target) == TraversalAction.ContinueTraversal) {
                        NodeUtils.traverse(target, chained)
                    }
                }
                // The child and last target are cleared after the child is handled, whether or not
                // a child existed.
                node.child = null
                node.lastTarget = null
                TraversalAction.ContinueTraversal
            }
        }
        26 -> {
            val value = input
            val self = captured as ElementList
            // An element that is the collection itself renders as "(this)" instead of calling its
            // own toString.
            if (value !== self) value.toString() else "(this)"
        }
        27 -> {
            val value = input
            val self = captured as MutableElementList
            if (value !== self) value.toString() else "(this)"
        }
        28 -> {
            val value = input
            val self = captured as ElementSet
            if (value !== self) value.toString() else "(this)"
        }
        else -> {
            val density = input as LayerScope
            val self = captured as ShadowSpec
            val hd = Density.elevation
            // Elevation is the factor from Density.elevation scaled by the current density, so a
            // density of 2 and a factor of 4 give 8. The other shadow settings are copied from the
            // spec unchanged.
            density.setElevation(density.densitySource.density * hd)
            density.setShape(self.shape)
            density.setClip(self.clip)
            density.setAmbientColor(self.ambientColor)
            density.setSpotColor(self.spotColor)
            Unit
        }
    }
}
