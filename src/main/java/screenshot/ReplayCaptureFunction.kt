/*
 * Picks one of twenty-two unrelated callbacks by the id fixed at construction, so they can share
 * one one-argument function shape. Each branch casts target and arg to the types it needs and
 * reads p1 as the call's input; a mismatched id, target or arg fails at the first cast. Branch 0
 * finds the text areas of a layout node and copies those pixels from the recorder's screenshot
 * into a destination bitmap. The other branches register or remove platform callbacks, drain a
 * closed update queue, finish futures, tear down an input session and place layout items.
 */
package screenshot

import actor.QueueActor
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.lazy.layout.k1_2
import androidx.compose.runtime.g
import androidx.compose.runtime.l0
import androidx.compose.ui.window.PopupLayout
import androidx.lifecycle.Lifecycle
import androidx.work.impl.WorkerStoppedException
import anim.AnimatedValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import app.callbacks.CallbackFunction
import app.callbacks.InitTask
import channel.BufferedQueue
import channel.EventChannel
import channel.EventSink
import channel.ReceiveResult
import com.tencent.rmonitor.looper.MonitorInfo
import composable.TrackedLambda
import concurrent.CancellableResult
import events.EventPayload
import futures.FutureCompleter
import gesture.TouchStateHolder
import input.ConnectionWrapper
import interop.DispatchState
import interop.TouchInteropFilter
import java.io.File
import java.util.concurrent.CancellationException
import layer.LayerNode
import layer.ZIndexNode
import layout.ExtendedLayoutNode
import layout.LayoutNode
import node.ConnectionRef
import node.UiNode
import offset.IntOffsets
import placement.PlaceScope
import placement.PlaceableItem
import platform.ApplicationCallbacks
import platform.CompositionWrapper
import platform.ContentLambda
import platform.ContextCallbacks
import platform.FrameDispatcher
import platform.FrameListener
import platform.InputSession
import platform.OwnerHolder
import platform.PlatformInputSession
import popup.PopupDisposeResult
import popup.PositionProvider
import stack.StackFormatter
import store.UpdateMessage
import strings.StringConcat
import textinput.InputTarget
import textutil.StringLengths
import ui.ElementChain
import work.StoppableWorker

public class ReplayCaptureFunction(public val id: Int, public val target: Any?, public val arg: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val layoutNode = p1 as LayoutNode
                val textBounds = layoutNode.bounds
                // Only a hidden node with a positive left and top is processed. Any other node
                // goes straight to returning true, so false comes only from a qualifying node that
                // has no bounds.
                if (!layoutNode.visible && layoutNode.left > 0 && layoutNode.top > 0) {
                    if (textBounds == null) {
                        return false
                    }
                    // Builds the rectangles to copy and a color. An extended node with a text
                    // layout gets one rectangle per line, an extended node without one gets its
                    // whole bounds, and any other node gets its bounds with opaque black.
                    val (textRenderBounds, textColor) = if (layoutNode is ExtendedLayoutNode) {
                        val textContext = layoutNode.item
                        val textColorInit = if (textContext != null) {
                            val layout = textContext.layout as Layout
                            // Color of the foreground span covering the most characters, made fully opaque
                            val spanColor = if (layout.text is Spanned) {
                                val spannedText = layout.text as Spanned
                                val foregroundColorSpans = spannedText.getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
                                // Starting at Int.MIN_VALUE lets the first span with valid offsets
                                // win. A later span replaces it only when strictly longer, so ties
                                // keep the earlier span.
                                var maxLength = Int.MIN_VALUE
                                var textColor: Int? = null
                                for (span in foregroundColorSpans) {
                                    val start = (layout.text as Spanned).getSpanStart(span)
                                    val end = (layout.text as Spanned).getSpanEnd(span)
                                    // Spans whose start or end is reported as -1 are skipped.
                                    if (start != -1 && end != -1) {
                                        val spanLength = end - start
                                        if (spanLength > maxLength) {
                                            textColor = span.foregroundColor
                                            maxLength = spanLength
                                        }
                                    }
                                }
                                // OR with Color.BLACK forces the alpha byte to 0xFF and keeps the
                                // RGB bits, e.g. 0x00336699 becomes 0xFF336699; with no span found
                                // this is null.
                                textColor?.or(android.graphics.Color.BLACK)
                            } else {
                                null
                            }
                            // With no usable span color, the node's tag serves as the color.
                            spanColor ?: layoutNode.tag
                        } else {
                            layoutNode.tag
                        }
                        val rowIndex = layoutNode.rowIndex
                        val columnIndex = layoutNode.columnIndex
                        // Without a text layout, the node's whole bounds is the only rectangle.
                        val lineBounds: List<Rect> = if (textContext == null) {
                            listOf(textBounds)
                        } else {
                            val layout = textContext.layout as Layout
                            val rects = ArrayList<Rect>()
                            val lineCount = layout.lineCount
                            for (line in 0 until lineCount) {
                                val lineLeft = layout.getPrimaryHorizontal(layout.getLineStart(line)).toInt()
                                val ellipsisCount = layout.getEllipsisCount(line)
                                var lineVisibleEnd = layout.getLineVisibleEnd(line)
                                // On an ellipsized line the end offset moves back by the ellipsis
                                // count, then forward one. For example, a visible end of 20 with 5
                                // ellipsized characters measures at offset 16; with no ellipsis it
                                // measures at 20.
                                var lineRight = layout.getPrimaryHorizontal(
                                    lineVisibleEnd - ellipsisCount + (if (ellipsisCount > 0) 1 else 0)
                                ).toInt()
                                // Fall back to the last visible character when the end offset maps to the line start
                                if (lineRight == 0 && lineVisibleEnd > 0) {
                                    // Steps back one character and adds one pixel, so the line
                                    // keeps a nonzero width.
                                    lineVisibleEnd--
                                    lineRight = layout.getPrimaryHorizontal(lineVisibleEnd).toInt() + 1
                                }
                                val lineTop = layout.getLineTop(line)
                                val lineBottom = layout.getLineBottom(line)
                                val rect = Rect()
                                // Horizontal placement adds rowIndex and vertical placement adds
                                // columnIndex to the bounds origin. For example, bounds left 100,
                                // rowIndex 8 and a line from x 0 to 120 give left 108 and right
                                // 228; the width stays lineRight minus lineLeft.
                                rect.left = textBounds.left + rowIndex + lineLeft
                                rect.right = lineRight - lineLeft + rect.left
                                rect.top = textBounds.top + columnIndex + lineTop
                                rect.bottom = lineBottom - lineTop + rect.top
                                rects.add(rect)
                            }
                            rects
                        }
                        Pair(lineBounds, textColorInit)
                    } else {
                        val textBound = textBounds
                        Pair(listOf(textBound), android.graphics.Color.BLACK)
                    }
                    // target and arg are cast only here, once a qualifying node with bounds has
                    // been reached.
                    val recorder = target as ScreenshotRecorder
                    val destBitmap = arg as Bitmap
                    // Copies each area from the screenshot into the same place of the destination bitmap
                    for (captureBounds in textRenderBounds) {
                        val renderBitmap = recorder.inputBitmap
                        val compositionData = recorder.prescaledMatrix
                        val mappedBounds = RectF(captureBounds)
                        // prescaledMatrix maps each rectangle into the screenshot's pixel space
                        // before it is rounded to whole pixels.
                        compositionData.mapRect(mappedBounds)
                        val roundedBounds = Rect()
                        mappedBounds.round(roundedBounds)
                        // The check runs per rectangle, before that rectangle is drawn, and throws
                        // out of invoke. Rectangles drawn earlier in the loop stay in the
                        // destination.
                        if (!renderBitmap.isMutable || !destBitmap.isMutable) {
                            throw IllegalArgumentException("Both bitmaps must be mutable")
                        }
                        val defaultSrcWidth = renderBitmap.width
                        val defaultSrcHeight = renderBitmap.height
                        val destWidth = destBitmap.width
                        val destHeight = destBitmap.height
                        val effectiveSrcLeft = roundedBounds.left
                        // Left and top are clamped to 0. Right and bottom are clamped first to the
                        // source size and then to the destination size, because one rectangle is
                        // used on both bitmaps. For example, rounded (-5, 10, 1200, 50), a source
                        // 1080 wide and a destination 1000 wide give 0 to 1000, width 1000.
                        val defaultSrcLeft = if (effectiveSrcLeft < 0) 0 else effectiveSrcLeft
                        val effectiveSrcTop = roundedBounds.top
                        val defaultSrcTop = if (effectiveSrcTop < 0) 0 else effectiveSrcTop
                        var effectiveSrcRight = roundedBounds.right
                        val defaultSrcRight = if (effectiveSrcRight > defaultSrcWidth) defaultSrcWidth else effectiveSrcRight
                        var effectiveSrcBottom = roundedBounds.bottom
                        val defaultSrcBottom = if (effectiveSrcBottom > defaultSrcHeight) defaultSrcHeight else effectiveSrcBottom
                        effectiveSrcRight = if (defaultSrcRight > destWidth) destWidth else defaultSrcRight
                        effectiveSrcBottom = if (defaultSrcBottom > destHeight) destHeight else defaultSrcBottom
                        val width = effectiveSrcRight - defaultSrcLeft
                        val height = effectiveSrcBottom - defaultSrcTop
                        // A rectangle lying fully outside either bitmap ends with a non-positive
                        // width or height and is skipped.
                        if (width > 0 && height > 0) {
                            val srcRect = Rect(defaultSrcLeft, defaultSrcTop, effectiveSrcRight, effectiveSrcBottom)
                            // Source and destination rectangles are equal, so pixels land at the
                            // same coordinates; a new Canvas is made for each rectangle.
                            val destRect = Rect(defaultSrcLeft, defaultSrcTop, effectiveSrcRight, effectiveSrcBottom)
                            val renderCanvas = Canvas(destBitmap)
                            renderCanvas.drawBitmap(renderBitmap, srcRect, destRect, null as android.graphics.Paint?)
                        }
                    }
                }
                return true
            }
            1 -> {
                val it = p1 as String
                val file = target as File
                // Only a name equal to the target file's name, compared case-sensitively, passes
                // the sink and Unit on; other names do nothing.
                if (it == file.name) {
                    com.bumptech.glide.e.l(arg as EventSink, Unit)
                }
                return Unit
            }
            2 -> {
                val it = p1 as Throwable?
                val completion = target as CallbackFunction
                val actor = arg as QueueActor
                // The completion callback runs before the queue is closed and receives the same
                // cause, which may be null.
                completion.invoke(it)
                val messageQueue = actor.messageQueue as BufferedQueue
                messageQueue.closeOrCancel(false, it)
                // Fails every update still waiting in the closed queue
                do {
                    // The loop stops at the first null from getOrNull. Each non-null message has
                    // its ack failed with the cause, or with a CancellationException when the
                    // cause is null.
                    val message = ReceiveResult.getOrNull(messageQueue.tryReceive())
                    val result = if (message != null) {
                        (message as UpdateMessage).ack.completeExceptionally(
                            it ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        )
                        Unit
                    } else {
                        null
                    }
                } while (result != null)
                return Unit
            }
            3 -> {
                val index = (p1 as Number).toInt()
                val label = arg as String
                val text = target as String
                // Index 0 gives an empty string. Below the threshold computed by
                // StringLengths.total, the text is trimmed, cut to at most index characters and
                // trimmed again: "  hello world" with index 7 gives "hello w". Otherwise label,
                // ":" and text are joined.
                return when {
                    index == 0 -> ""
                    index < StringLengths.total(text.length, 1, label) -> text.trim().toString().take(Math.min(index, text.length)).trim().toString()
                    else -> StringConcat.join(label, ":", text)
                }
            }
            4 -> {
                val ev = p1 as MotionEvent
                val filter = arg as TouchInteropFilter
                // Only ACTION_DOWN records whether the filter consumed the event, as Dispatching
                // or NotDispatching. Other actions still reach the filter but leave the state
                // untouched.
                if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                    val stateHolder = target as TouchStateHolder
                    stateHolder.state = if (filter.onTouchEvent(ev)) DispatchState.Dispatching else DispatchState.NotDispatching
                } else {
                    filter.onTouchEvent(ev)
                }
                return Unit
            }
            5 -> {
                val it = p1 as Throwable?
                (target as View).removeOnLayoutChangeListener(arg as View.OnLayoutChangeListener)
                return Unit
            }
            6 -> {
                val chain = p1 as ElementChain
                val uiNode = target as UiNode
                // The incoming chain goes first, with arg's chain attached after it through then.
                uiNode.applyChain(chain.then(arg as ElementChain))
                return Unit
            }
            7 -> {
                val scope = p1 as l0
                val context = target as Context
                val applicationContext = context.applicationContext
                val callbacks = arg as ContextCallbacks
                // Registration goes to the application context, not the passed one. The returned
                // k1_2 gets the original context, the same callbacks and 6; branch 8 does the same
                // with ApplicationCallbacks and 7.
                applicationContext.registerComponentCallbacks(callbacks)
                return k1_2(6, context, callbacks)
            }
            8 -> {
                val scope = p1 as l0
                val context = target as Context
                val applicationContext = context.applicationContext
                val callbacks = arg as ApplicationCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                return k1_2(7, context, callbacks)
            }
            9 -> {
                val scope = p1 as CoroutineScope
                val inputTarget = target as InputTarget
                val platformSession = arg as PlatformInputSession
                // The scope is not used. The session is built from the input target and an
                // InitTask holding the platform session and 28.
                return InputSession(inputTarget, InitTask(platformSession, 28))
            }
            10 -> {
                val it = p1 as Throwable?
                val session = target as InputSession
                synchronized(session.lock) {
                    // disposed is set under the lock before any connection is closed.
                    session.disposed = true
                    val connections = session.connections
                    val content = connections.content
                    val size = connections.size
                    for (i in 0 until size) {
                        // Entries whose ref yields no wrapper are skipped. A delegate is cleared
                        // right after it is closed, so a later pass finds nothing to close.
                        val wrapper = (content[i] as ConnectionRef).get() as ConnectionWrapper?
                        if (wrapper != null) {
                            val delegate = wrapper.delegate
                            if (delegate != null) {
                                wrapper.closeDelegate(delegate)
                                wrapper.delegate = null
                            }
                        }
                    }
                    session.connections.clear()
                }
                // The pending session is reset and the controller disposed only after the lock is
                // released.
                val inputService = (arg as PlatformInputSession).inputService
                inputService.pendingSession.set(null)
                inputService.controller.dispose()
                return Unit
            }
            11 -> {
                val cause = p1 as Throwable?
                val dispatcher = target as FrameDispatcher
                val listener = arg as FrameListener
                synchronized(dispatcher.lock) {
                    // The cause is ignored; the listener is removed under dispatcher.lock, the
                    // same lock that guards pendingCallbacks here.
                    dispatcher.pendingCallbacks.remove(listener)
                }
                return Unit
            }
            12 -> {
                val it = p1 as Throwable?
                val frameClock = target as g
                val signalError = arg as FrameListener
                val choreographer = frameClock.c as Choreographer
                // The cause is ignored, and the listener is unregistered from the Choreographer
                // held by the target.
                choreographer.removeFrameCallback(signalError)
                return Unit
            }
            13 -> {
                val it = p1 as OwnerHolder
                @Suppress("UNCHECKED_CAST")
                val content = arg as Function2<Any?, Any?, Any?>
                val wrapper = target as CompositionWrapper
                // A disposed wrapper ignores the call entirely, and the content is not even
                // stored.
                if (wrapper.disposed) {
                } else {
                    val readCurrentState = it.lifecycleOwner.lifecycle
                    // Content is stored before any lifecycle handling, so it is kept even when
                    // nothing else runs.
                    wrapper.lastContent = content
                    // The first call binds the wrapper to the owner's lifecycle and adds it as an
                    // observer. Later calls pass the content on only when the owner's current
                    // state is at least CREATED; below that, the content is only stored.
                    if (wrapper.lifecycle == null) {
                        wrapper.lifecycle = readCurrentState
                        readCurrentState.addObserver(wrapper)
                    } else if (readCurrentState.currentState >= Lifecycle.State.CREATED) {
                        wrapper.original.B(TrackedLambda(1330788943, true, ContentLambda(wrapper, content, 1)))
                    }
                }
                return Unit
            }
            14 -> {
                val scope = p1 as l0
                val popup = target as PopupLayout
                popup.positionProvider = arg as PositionProvider
                popup.m()
                // The scope is not used, and each call returns a new PopupDisposeResult after the
                // provider is assigned.
                return PopupDisposeResult()
            }
            15 -> {
                val result = p1 as Throwable?
                val completer = target as FutureCompleter
                // A null cause means the Deferred completed normally, so getCompleted returns its
                // value. A CancellationException marks attempted and calls cancel(true); only when
                // that cancel succeeds are tag, future and cancellationFuture cleared. Any other
                // throwable becomes the completer's exception.
                if (result != null) {
                    if (result is CancellationException) {
                        completer.attempted = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.setException(result)
                    }
                } else {
                    completer.set((arg as Deferred<*>).getCompleted())
                }
                return Unit
            }
            16 -> {
                // Only a WorkerStoppedException stops the worker. Every cause, null included, then
                // cancels the CancellableResult with false.
                val result = p1 as Throwable?
                if (result is WorkerStoppedException) {
                    (target as StoppableWorker).stop(result.b)
                }
                (arg as CancellableResult).cancel(false)
                return Unit
            }
            17 -> {
                val scope = p1 as PlaceScope
                val placeable = target as PlaceableItem
                // The z-index is read from the animated holder at placement time.
                val zIndex = (arg as AnimatedValueHolder).value.floatValue()
                // Position is 0, so the packed offset (0 and mask) or (0 shl 32) is 0, and the
                // item lands at its apparentOffset. handleFrameOfReference runs before placeAt.
                val position = 0L
                PlaceScope.handleFrameOfReference(scope, placeable)
                placeable.placeAt(
                    IntOffsets.plus((position and 0xffffffffL) or (position shl 32), placeable.apparentOffset),
                    zIndex,
                    null
                )
                return Unit
            }
            18 -> {
                val fullStack = p1 as List<*>
                val monitorInfo = target as MonitorInfo
                // Any throwable from formatting, including a failed cast of arg inside the try,
                // leaves the full stack null instead of propagating.
                try {
                    monitorInfo.setFullStack(StackFormatter.format(arg as StackFormatter, fullStack))
                } catch (e: Throwable) {
                    monitorInfo.setFullStack(null)
                }
                return Unit
            }
            19 -> {
                // Branches 19 and 20 differ only in whether the layer params come from a
                // ZIndexNode or a LayerNode.
                PlaceScope.placeWith(p1 as PlaceScope, target as PlaceableItem, (arg as ZIndexNode).layerParams)
                return Unit
            }
            20 -> {
                PlaceScope.placeWith(p1 as PlaceScope, target as PlaceableItem, (arg as LayerNode).layerParams)
                return Unit
            }
            else -> {
                val it = p1 as EventPayload
                (target as Job).cancel(null)
                val invoke = arg as EventChannel
                invoke.offer(it)
                return Unit
            }
        }
    }
}
